package com.fenbevik.roulette.views.activities.settings

import android.content.Intent
import com.fenbevik.roulette.views.WebViewActivity
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.prefs
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.switchOf
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.tap
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppInfoActivityTest {
    @Before
    fun setUp() = SettingsTestSupport.reset()

    @Test
    fun rowsOpenPrivacyTermsShareReviewAndAnalysis() {
        val info = Robolectric.buildActivity(AppInfoActivity::class.java).setup().get()
        fun opened(row: com.fenbevik.roulette.views.customs.SettingItemColumn): Intent {
            tap(row)
            return shadowOf(info).nextStartedActivity
        }

        val privacy = opened(info.binding.clPrivacy)
        assertEquals(WebViewActivity::class.java.name, privacy.component!!.className)
        assertEquals("SCREEN_PRIVACY_POLICY_EXTRA", privacy.getStringExtra("ACTIVITY_INFO_EXTRA"))
        assertEquals("SCREEN_TERM_OF_USE_EXTRA", opened(info.binding.clTOS).getStringExtra("ACTIVITY_INFO_EXTRA"))
        val share = opened(info.binding.clSendApp)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + info.packageName))
        assertEquals(info.packageName, opened(info.binding.clReview).data!!.getQueryParameter("id"))
        assertEquals(AnalysisImprovementActivity::class.java.name, opened(info.binding.clAnalysis).component!!.className)
    }

    @Test
    fun analyticsSwitchIsStoredAndTurnsCollectionOnAndOff() {
        val analysis = Robolectric.buildActivity(AnalysisImprovementActivity::class.java).setup().get()
        val shareSwitch = switchOf(analysis.binding.clShareAnalysis)
        val collecting = FirebaseAnalytics::class.java.getDeclaredField("collectionEnabled").apply { isAccessible = true }
        val firebase = FirebaseAnalytics.getInstance(analysis)

        if (!shareSwitch.isChecked) tap(shareSwitch)
        assertTrue(prefs.getBoolean("KEY_SHARE_ANALYTICS", false))
        assertTrue(collecting.getBoolean(firebase))
        tap(shareSwitch)
        assertFalse(prefs.getBoolean("KEY_SHARE_ANALYTICS", true))
        assertFalse(collecting.getBoolean(firebase))

        tap(analysis.binding.clPrivacyPolicy)
        assertEquals("SCREEN_PRIVACY_POLICY_EXTRA", shadowOf(analysis).nextStartedActivity.getStringExtra("ACTIVITY_INFO_EXTRA"))
    }
}

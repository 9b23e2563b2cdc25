/*
 * Tests the app info screen and the analysis settings screen. Each info row must start the
 * expected screen or intent. The analytics switch must both store its preference and turn Firebase
 * Analytics collection on and off. Taps go through SettingsTestSupport.tap, and each started
 * intent is taken from the shadow right after its tap, so rows are checked one at a time in tap
 * order.
 */
package com.fenbevik.roulette.views.activities.settings

import android.content.Intent
import com.fenbevik.roulette.views.WebViewActivity
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.prefs
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.switchOf
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.tap
import com.google.android.gms.measurement.api.AppMeasurementSdk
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
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class AppInfoActivityTest {
    @Before
    fun setUp() = SettingsTestSupport.reset()

    @Test
    fun rowsOpenPrivacyTermsShareReviewAndAnalysis() {
        val info = Robolectric.buildActivity(AppInfoActivity::class.java).setup().get()
        // nextStartedActivity takes the intent off the shadow's queue, so each call returns the
        // intent started by its own tap.
        fun opened(row: com.fenbevik.roulette.views.customs.SettingItemColumn): Intent {
            tap(row)
            return shadowOf(info).nextStartedActivity
        }

        val privacy = opened(info.binding.clPrivacy)
        assertEquals(WebViewActivity::class.java.name, privacy.component!!.className)
        assertEquals("SCREEN_PRIVACY_POLICY_EXTRA", privacy.getStringExtra("ACTIVITY_INFO_EXTRA"))
        assertEquals("SCREEN_TERM_OF_USE_EXTRA", opened(info.binding.clTOS).getStringExtra("ACTIVITY_INFO_EXTRA"))
        // Share must be a chooser wrapping an intent whose text ends with the package's id
        // parameter.
        val share = opened(info.binding.clSendApp)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + info.packageName))
        // Review must open a URI whose id query parameter is the package name.
        assertEquals(info.packageName, opened(info.binding.clReview).data!!.getQueryParameter("id"))
        assertEquals(AnalysisImprovementActivity::class.java.name, opened(info.binding.clAnalysis).component!!.className)
    }

    @Test
    fun analyticsSwitchIsStoredAndTurnsCollectionOnAndOff() {
        val analysis = Robolectric.buildActivity(AnalysisImprovementActivity::class.java).setup().get()
        val shareSwitch = switchOf(analysis.binding.clShareAnalysis)
        // What the real Firebase Analytics collects: events it logs reach its listeners, events sent while collection
        // is off are dropped. Its calls run in order on its own thread, so once the later event arrives the earlier
        // one would have too.
        val logged = Collections.synchronizedList(mutableListOf<String>())
        val listener = AppMeasurementSdk.OnEventListener { _, name, _, _ -> logged.add(name) }
        AppMeasurementSdk.getInstance(analysis).registerOnMeasurementEventListener(listener)
        val firebase = FirebaseAnalytics.getInstance(analysis)

        // The switch is forced on first, whatever state it starts in, so the next two taps turn it
        // off and then on.
        if (!shareSwitch.isChecked) tap(shareSwitch)
        assertTrue(prefs.getBoolean("KEY_SHARE_ANALYTICS", false))
        tap(shareSwitch)
        assertFalse(prefs.getBoolean("KEY_SHARE_ANALYTICS", true))
        // This event is logged while collection is off and must never reach the listener.
        firebase.logEvent("sent_while_off", null)
        tap(shareSwitch)
        firebase.logEvent("sent_while_on", null)
        SettingsTestSupport.waitFor { "sent_while_on" in logged }
        AppMeasurementSdk.getInstance(analysis).unregisterOnMeasurementEventListener(listener)
        assertFalse("sent_while_off" in logged)

        // The analysis screen's privacy row must open the web screen with the privacy extra.
        tap(analysis.binding.clPrivacyPolicy)
        assertEquals("SCREEN_PRIVACY_POLICY_EXTRA", shadowOf(analysis).nextStartedActivity.getStringExtra("ACTIVITY_INFO_EXTRA"))
    }
}

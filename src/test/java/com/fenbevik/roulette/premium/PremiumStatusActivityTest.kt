/*
 * Tests the premium status screen reached from settings: what it shows for a free user and for a
 * subscribed user, and which paywall its purchase row opens. The store state is written into
 * PreferenceStore before the activity is built, so the screen finds it when it starts. The flag
 * KEY_IS_SHOW_NEW_PAYWALL_UI switches the purchase row's target from NewPremiumActivity to
 * PremiumPaywallActivity.
 */
package com.fenbevik.roulette.premium

import analytics.PreferenceStore
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity
import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity
import com.fenbevik.roulette.views.activities.settings.PremiumStatusActivity
import com.fenbevik.roulette.views.activities.settings.SettingActivity
import com.fenbevik.roulette.views.activities.settings.SettingsTestSupport.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumStatusActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshStore() {
        // Clears the shared PreferenceStore instance so that no store from an earlier test carries
        // into this one.
        PreferenceStore.instance = null
    }

    private fun open(): PremiumStatusActivity {
        val activity = Robolectric.buildActivity(PremiumStatusActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Each row is an included layout whose llContainer child is the part that gets tapped and
     * enabled.
     */
    private fun PremiumStatusActivity.row(id: Int): View = findViewById<View>(id).findViewById(R.id.llContainer)

    @Test
    fun theSettingsPremiumRowShowsNotYetPurchasedAndItsPurchaseRowOpensThePaywall() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The intent that the settings row starts is reused to build the status screen, so the
        // screen opens exactly as settings would open it.
        tap(settings.binding.clPremiumPack)
        val status = shadowOf(settings).nextStartedActivity
        assertEquals(PremiumStatusActivity::class.java.name, status.component?.className)
        val activity = Robolectric.buildActivity(PremiumStatusActivity::class.java, status).setup().get()
        // The store's answer (here RevenueCat's errors) leaves the user free.
        awaitRevenueCatAnswers()
        assertEquals(
            activity.getString(R.string.settings_list_item_not_yet_purchased),
            activity.findViewById<View>(R.id.viewPremiumType).findViewById<TextView>(R.id.tvValue).text.toString()
        )
        // Nothing to restore for a free user.
        assertFalse(activity.row(R.id.viewRestore).isEnabled)

        // The paywall is opened for a result, with settings named as the analytics screen.
        tap(activity.findViewById(R.id.viewPurchase))
        val paywall = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(NewPremiumActivity::class.java.name, paywall.component?.className)
        assertEquals("settings", paywall.getStringExtra("ANALYTIC_SCREEN_INTO_PREMIUM_WALL"))
    }

    @Test
    fun theOtherPaywallOpensWhenTheNewPaywallIsOn() {
        // Set after the start's remote config has written its default.
        shadowOf(Looper.getMainLooper()).idle()
        // With the flag on, the purchase row opens PremiumPaywallActivity instead of
        // NewPremiumActivity.
        PreferenceStore.getInstance(app).putValue(true, "KEY_IS_SHOW_NEW_PAYWALL_UI")
        val activity = open()
        tap(activity.findViewById(R.id.viewPurchase))
        assertEquals(
            PremiumPaywallActivity::class.java.name,
            shadowOf(activity).nextStartedActivityForResult.intent.component?.className
        )
    }

    @Test
    fun aPurchasedSubscriptionShowsItsPlan() {
        // Stored as a monthly subscription, so the type row is expected to show the monthly
        // subscription label.
        PreferenceStore.getInstance(app).run {
            putValue(2, "KEY_PURCHASED_SUBSCRIPTION")
            putValue("SUBSCRIPTION", "KEY_PREMIUM_TYPE")
            putValue("MONTHLY", "KEY_SUBSCRIPTION_PLAN")
        }
        val activity = open()
        assertEquals(
            activity.getString(R.string.settings_list_subscription_2),
            activity.findViewById<View>(R.id.viewPremiumType).findViewById<TextView>(R.id.tvValue).text.toString()
        )
    }
}

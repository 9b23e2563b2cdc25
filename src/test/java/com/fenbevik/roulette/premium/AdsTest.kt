package com.fenbevik.roulette.premium

import analytics.MainThreadPoster
import analytics.PreferenceStore
import android.os.Looper
import com.fenbevik.roulette.views.MainActivity
import com.fenbevik.roulette.views.activities.RouletteTestSupport
import com.fenbevik.roulette.views.activities.RouletteTestSupport.leaveAndReturn
import com.fenbevik.roulette.views.customs.RouletteViewCustom
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Ads are asked of the ad stand-in (which never fills) by the app's own rules, and never for a
 * premium user: an interstitial every fifth spin, a banner once the user has more than one spin
 * (at start or after a spin; a width change asks again only for an empty ad view), an app-open ad
 * on a return to the app after more than 15 s away.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshStore() {
        PreferenceStore.instance = null
        RouletteTestSupport.startProcess()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): ActivityController<MainActivity> {
        // The app's start task makes the main-thread poster ready on its own thread.
        val until = System.currentTimeMillis() + 5000
        while (!MainThreadPoster.ready && System.currentTimeMillis() < until) Thread.sleep(5)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller
    }

    private fun adRequests(kind: String) = ShadowLog.getLogsForTag("Ads").count { it.msg.startsWith("$kind ad requested") }

    // A spin's end, and a second later the start button's return (after which the banner is asked for).
    private fun spin(activity: MainActivity) {
        RouletteViewCustom.onSpinFinished(activity.binding.rouletteViewCustom)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // A configuration change after which the window is not as wide as the screen remembers (as
    // after a rotation; Robolectric keeps the activity's display metrics, so the remembered width
    // is made to differ instead).
    private fun widenScreen(activity: MainActivity) {
        activity.screenWidth = activity.resources.displayMetrics.widthPixels / 2
        activity.onConfigurationChanged(activity.resources.configuration)
        idle()
    }

    @Test
    fun aFreeUserIsAskedAnInterstitialEveryFifthSpinAndABannerAfterTheSecond() {
        val activity = start().get()
        spin(activity)
        assertEquals(0, adRequests("Banner"))
        repeat(3) { spin(activity) }
        assertEquals(0, adRequests("Interstitial"))
        spin(activity)
        assertEquals(1, adRequests("Interstitial"))
        assertEquals(1, adRequests("Banner"))
    }

    @Test
    fun aFreeUserWithMoreThanOneSpinGetsABannerAtStartAndNoSecondOneOnAWidthChange() {
        PreferenceStore.getInstance(app).putValue(2, "KEY_SPIN_ROULETTE_COUNT")
        val activity = start().get()
        assertEquals(1, adRequests("Banner"))
        widenScreen(activity)
        assertEquals(1, adRequests("Banner"))
        assertEquals(1, activity.binding.layoutAdsView.childCount)
    }

    @Test
    fun aFreeUserBackAfterMoreThan15SecondsIsAskedAnAppOpenAd() {
        val main = start()
        // The first start only loads one ahead (for a premium user too; it is never shown).
        ShadowLog.clear()
        leaveAndReturn(main, 5_000)
        idle()
        assertEquals(0, adRequests("App-open"))
        leaveAndReturn(main, 16_000)
        idle()
        assertEquals(1, adRequests("App-open"))
    }

    @Test
    fun aPremiumUserIsAskedNoAd() {
        // Only test code makes a user premium.
        PreferenceStore.getInstance(app).run {
            putValue(2, "KEY_PURCHASED_PREMIUM")
            putValue(2, "KEY_SPIN_ROULETTE_COUNT")
        }
        val main = start()
        val activity = main.get()
        assertEquals(0, adRequests("Banner"))
        ShadowLog.clear()
        repeat(5) { spin(activity) }
        widenScreen(activity)
        leaveAndReturn(main, 16_000)
        idle()
        assertEquals(0, adRequests("Interstitial") + adRequests("Banner") + adRequests("App-open"))
        assertEquals(0, activity.binding.layoutAdsView.childCount)
    }
}

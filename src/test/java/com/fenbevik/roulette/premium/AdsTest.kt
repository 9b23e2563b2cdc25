package com.fenbevik.roulette.premium

import analytics.MainThreadPoster
import analytics.PreferenceStore
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.SurfaceHolder
import app.surface.ManagedSurfaceView
import app.surface.SurfaceListener
import com.fenbevik.roulette.views.MainActivity
import com.fenbevik.roulette.views.activities.RouletteTestSupport
import com.fenbevik.roulette.views.activities.RouletteTestSupport.leaveAndReturn
import com.fenbevik.roulette.views.customs.RouletteViewCustom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
 * (at start, after a spin and at a width change, while its ad view is empty), an app-open ad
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

    private fun lastBannerWidth() = ShadowLog.getLogsForTag("Ads").last { it.msg.startsWith("Banner") }.msg.substringAfter("(")

    // A spin's end, and a second later the start button's return (after which the banner is asked for).
    private fun spin(activity: MainActivity) {
        RouletteViewCustom.onSpinFinished(activity.binding.rouletteViewCustom)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // The phone turned to the other orientation: the window's width changes and, as the manifest
    // asks, the activity is told instead of recreated. On a device the activity's resources get the
    // new window's metrics with the new configuration; Robolectric hands on the old ones, so the
    // new ones are copied in first.
    private fun turn(controller: ActivityController<MainActivity>) {
        val land = app.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        RuntimeEnvironment.setQualifiers(if (land) "+land" else "+port")
        controller.get().resources.displayMetrics.setTo(app.resources.displayMetrics)
        controller.configurationChange()
        idle()
    }

    @Test
    fun aFreeUserIsAskedAnInterstitialEveryFifthSpinAndABannerAfterTheSecond() {
        val activity = start().get()
        spin(activity)
        assertEquals(0, adRequests("Banner"))
        spin(activity)
        assertEquals(1, adRequests("Banner"))
        repeat(2) { spin(activity) }
        assertEquals(0, adRequests("Interstitial"))
        spin(activity)
        assertEquals(1, adRequests("Interstitial"))
    }

    @Test
    fun aFreeUserWithMoreThanOneSpinGetsABannerAtStartAndAgainAtEachWidthWhileNoneFilled() {
        PreferenceStore.getInstance(app).putValue(2, "KEY_SPIN_ROULETTE_COUNT")
        val main = start()
        assertEquals(1, adRequests("Banner"))
        val portraitWidth = lastBannerWidth()
        turn(main)
        assertEquals(2, adRequests("Banner"))
        assertNotEquals(portraitWidth, lastBannerWidth())
        turn(main)
        assertEquals(3, adRequests("Banner"))
        assertEquals(portraitWidth, lastBannerWidth())
        assertEquals(0, main.get().binding.adView.childCount)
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
        turn(main)
        leaveAndReturn(main, 16_000)
        idle()
        assertEquals(0, adRequests("Interstitial") + adRequests("Banner") + adRequests("App-open"))
        assertEquals(0, activity.binding.adView.childCount)
    }

    @Test
    fun anAdSurfaceViewHandsItsSurfaceChangesToItsListener() {
        val view = ManagedSurfaceView(app)
        val sizes = mutableListOf<String>()
        val listener = object : SurfaceListener {
            override fun ycx(texture: SurfaceTexture, width: Int, height: Int) {}
            override fun zb(texture: SurfaceTexture) {}
            override fun ycx(texture: SurfaceTexture) = true
            override fun ycx(holder: SurfaceHolder) {}
            override fun ycx(holder: SurfaceHolder, format: Int, width: Int, height: Int) { sizes += "${width}x$height" }
            override fun zb(holder: SurfaceHolder) {}
        }
        view.setListener(listener)
        shadowOf(view).fakeSurfaceHolder.emitSurfaceChanged(1, 320, 50)
        assertEquals(listOf("320x50"), sizes)
    }
}

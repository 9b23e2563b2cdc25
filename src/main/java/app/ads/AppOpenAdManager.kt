/*
 * Decides when an app-open ad is shown and holds the loaded ad. At construction it registers for
 * every activity's lifecycle callbacks, which keep currentActivity on the screen in front, and for
 * the process lifecycle. Each return to the foreground runs onStart, which may start the passcode
 * screen and then either shows a fresh ad or posts a ConditionalInvoker. AdLoadListener writes
 * appOpenAd and loadedTime back here, and the show callbacks clear appOpenAd once it is used.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import analytics.AppExtensions
import analytics.MainThreadPoster
import analytics.PreferenceStore
import app.util.ConditionalInvoker
import com.fenbevik.roulette.views.RouletteApplication
import com.fenbevik.roulette.views.activities.settings.PasscodeActivity
import java.util.Date
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

class AppOpenAdManager(val app: RouletteApplication) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    var appOpenAd: AppOpenAd? = null
    var currentActivity: Activity? = null
    var isShowing = false
    var isFirstStart = false
    var lastShowTime = 0L
    var lastStopTime = 0L
    /**
     * Set at construction too, so until the first load the four-hour check in onStart counts from
     * when the manager was created.
     */
    var loadedTime: Long = 0

    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        loadedTime = Date().time
    }

    /**
     * Does nothing while an ad is showing, or when no ad or no activity is current; isShowing
     * turns true only when the SDK reports the ad shown.
     */
    fun showAdIfAvailable() {
        if (!isShowing) {
            val callback = object : AppOpenAdEventCallback {
                override fun onAdShowedFullScreenContent() {
                    isShowing = true
                }
                override fun onAdDismissedFullScreenContent() {
                    // Dismissal and failure both drop the used ad and post the same
                    // ConditionalInvoker.
                    appOpenAd = null
                    isShowing = false
                    MainThreadPoster.post(ConditionalInvoker(this@AppOpenAdManager, false, 1))
                }
                override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                    appOpenAd = null
                    isShowing = false
                    MainThreadPoster.post(ConditionalInvoker(this@AppOpenAdManager, false, 1))
                }
            }
            appOpenAd?.setAdEventCallback(callback)
            currentActivity?.let { appOpenAd?.show(it) }
        }
    }

    override fun onActivityResumed(p: Activity) {
        currentActivity = p
    }
    override fun onActivityStarted(p: Activity) {
        currentActivity = p
    }
    override fun onActivitySaveInstanceState(p: Activity, s: Bundle) {
        currentActivity = null
    }
    override fun onActivityCreated(p: Activity, s: Bundle?) {}
    override fun onActivityPaused(p: Activity) {}
    override fun onActivityStopped(p: Activity) {}
    override fun onActivityDestroyed(p: Activity) {}
    override fun onStart(owner: LifecycleOwner) {
        val activityTemp = currentActivity
        if (activityTemp != null) {
            // The passcode screen is never covered by itself; a nonblank passcode starts it on top
            // of the app's screens, which stay behind it for the right passcode to return to.
            if (activityTemp.componentName.className != PasscodeActivity::class.java.name) {
                val passCode: String =
                    PreferenceStore.getInstance(app).preferences?.getString("KEY_PASSCODE_SETTING", "") ?: ""
                if (!passCode.isBlank()) {
                    val intent = Intent(app, PasscodeActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    app.startActivity(intent)
                } else if (app.isAppOpenEnabled) {
                    app.readyState.value = true
                    app.isAppOpenEnabled = false
                }
            }
            if (isFirstStart) {
                isFirstStart = false
                if (appOpenAd == null) {
                    MainThreadPoster
                        .post(ConditionalInvoker(this, false, 1))
                }
            } else {
                // An ad is attempted only for non-premium users, at least five minutes (300,000
                // ms) after the last attempt, and more than 15 s after the stop or when the clock
                // is behind lastStopTime; returning 10,000 ms after a stop gives no ad.
                val now = System.currentTimeMillis()
                if (!AppExtensions.isPremiumUser(activityTemp.application) && now - lastShowTime >= 5 * 60_000 &&
                    (now - lastStopTime > 15_000 || now < lastStopTime)
                ) {
                    // Recorded before showing, so the five-minute gap counts from this attempt
                    // even when no ad is ready.
                    lastShowTime = now
                    // An ad loaded under four hours (14,400,000 ms) ago is shown now; otherwise a
                    // ConditionalInvoker with true is posted.
                    if (Date().time - loadedTime < 4 * 60 * 60 * 1000 && appOpenAd != null) {
                        showAdIfAvailable()
                    } else {
                        MainThreadPoster.post(ConditionalInvoker(this, true, 1))
                    }
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Marks when the process left the foreground, for the 15-second check.
        lastStopTime = System.currentTimeMillis()
    }
}

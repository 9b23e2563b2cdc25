/*
 * Shows a full-screen app open ad when the app comes back to the foreground, and opens the
 * passcode screen whenever a passcode is saved. It registers for activity callbacks to track the
 * current activity, and for process lifecycle events to time moves to the foreground and
 * background. On the first open it only preloads an ad. Later returns show one when checkPremium()
 * is false, at least five minutes have passed since the last attempt, and the app was away more
 * than 15 seconds.
 */
package com.fenbevik.roulette.views

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.fenbevik.roulette.R
import com.fenbevik.roulette.common.PrefUtils
import com.fenbevik.roulette.common.checkPremium
import com.fenbevik.roulette.views.activities.settings.PasscodeActivity
import java.util.Calendar
import java.util.Date

/** Loads and shows app open ads. */
class AppOpenManager(private val mApplication: Application) : Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    /**
     * Set to null once an ad is dismissed or fails to show, which lets fetchAd load a new one.
     */
    private var appOpenAd: AppOpenAd? = null

    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null

    private var isShowingAd = false

    private var loadTime: Long = 0

    /**
     * Set in onStop when the whole app goes to the background. onStart compares against it to
     * measure the time spent away.
     */
    private var timeToBackground: Long = 0L

    /**
     * Time of the last ad attempt in onStart. Because it starts at 0, the first eligible return
     * can show an ad.
     */
    private var timeOpenAds: Long = 0L

    /**
     * When true, the next onStart only preloads an ad and then clears this flag.
     */
    var isFirstOpenApp = false

    init {
        mApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        loadTime = Date().time
    }

    /** Request an ad. */
    fun fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return
        }

        loadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    this@AppOpenManager.appOpenAd = ad
                    this@AppOpenManager.loadTime = (Date()).time
                }
            }
        val request = getAdRequest()
        AppOpenAd.load(
            mApplication,
            mApplication.getString(R.string.ads_app_open),
            request, loadCallback!!
        )
    }

    /**
     * Loads a new ad and shows it as soon as it arrives. It is used when the held ad is missing or
     * stale.
     */
    private fun showRefreshAd() {
        loadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    this@AppOpenManager.appOpenAd = ad
                    this@AppOpenManager.loadTime = (Date()).time
                    showAdIfAvailable()
                }
            }
        val request = getAdRequest()
        AppOpenAd.load(
            mApplication,
            mApplication.getString(R.string.ads_app_open),
            request, loadCallback!!
        )
    }

    /** Creates and returns ad request. */
    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /** Checks whether the ad was loaded less than four hours ago. */
    private fun wasLoadTimeLessThanNHoursAgo(): Boolean {
        val dateDifference: Long = Date().time - loadTime
        // 3,600,000 ms is one hour, so the limit is 14,400,000 ms. An ad loaded 3 h 59 min ago is
        // reused; one loaded exactly 4 h ago is not.
        val numMilliFourHours = 3600000 * 4
        return (dateDifference < numMilliFourHours)
    }

    /** Check if ad exists and can be shown. */
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    private fun showAd() {
        if (wasLoadTimeLessThanNHoursAgo() && appOpenAd != null) {
            showAdIfAvailable()
        } else {
            showRefreshAd()
        }
    }

    /** Shows the ad if one isn't already showing. */
    private fun showAdIfAvailable() {
        // If an ad is already on screen, nothing new is shown. fetchAd then returns at once,
        // because an ad is still held.
        if (!isShowingAd) {
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        appOpenAd = null
                        isShowingAd = false
                        fetchAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        appOpenAd = null
                        fetchAd()
                    }

                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                    }
                }
            appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            // No ad is shown while no activity is tracked, for example after
            // onActivitySaveInstanceState has cleared it.
            currentActivity?.let {
                appOpenAd?.show(it)
            }
        } else {
            fetchAd()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Nothing happens while no activity is tracked. Otherwise the passcode screen is opened
        // unless it is already the current activity.
        currentActivity?.let { activity ->
            if (activity.componentName.className != PasscodeActivity::class.java.name) {
                showPassCodeScreen()
            }
            if (isFirstOpenApp) {
                isFirstOpenApp = false
                fetchAd()
            } else {
                val now = Calendar.getInstance().timeInMillis
                // Example: an ad attempt at time 0 blocks another until 300,000 ms (5 minutes)
                // later. A return after only 10 s away is skipped, since more than 15,000 ms is
                // needed. The now < timeToBackground case lets a clock set backwards still show an
                // ad.
                if (!activity.application.checkPremium() && (now - timeOpenAds >= 300000)) {
                    if ((now - timeToBackground > 15_000) || (now < timeToBackground)) {
                        // Recorded before the ad is shown or loaded, so the five-minute gap counts
                        // from this attempt even if no ad appears.
                        timeOpenAds = now
                        showAd()
                    }
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        val now = Calendar.getInstance().timeInMillis
        timeToBackground = now
    }

    private fun showPassCodeScreen() {
        val passCode = PrefUtils.getInstance(mApplication)
            .getValue("KEY_PASSCODE_SETTING", "")
        if (passCode.isNotBlank()) {
            val intent = Intent(mApplication, PasscodeActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK is required here because the activity is started from the
            // application context, not from an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mApplication.startActivity(intent)
        }
    }
}

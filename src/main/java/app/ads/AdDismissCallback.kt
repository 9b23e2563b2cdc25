/*
 * When the interstitial is dismissed, drops the activity's held ad and posts a main-thread UiTask
 * that loads the next one without showing it.
 */
package app.ads

import analytics.MainThreadPoster
import com.fenbevik.roulette.views.MainActivity
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback

class AdDismissCallback(val activity: MainActivity) : InterstitialAdEventCallback {
    override fun onAdDismissedFullScreenContent() {
        activity.adHelper = null
        MainThreadPoster.instance.post(UiTask(activity, false))
    }
}

package app.ads

import com.fenbevik.roulette.views.MainActivity
import ad.sdk.g_2
import ad.sdk.s_2
import y7.a_2

class InterstitialLoadListener(val activity: MainActivity, val showOnLoad: Boolean) :
    g_2 {
    override fun onAdLoaded(loadedAd: Any) {
        val ad = loadedAd as a_2
        // Kept even when not shown, so it can be shown later.
        activity.adHelper = ad
        if (showOnLoad) {
            // Set before show, so dismissal clears adHelper and starts the next load.
            ad.setAdEventCallback(AdDismissCallback(activity))
            activity.adHelper?.show(activity)
        }
    }

    override fun onAdFailedToLoad(error: s_2) {
        // Clears any earlier ad so a stale one is never shown.
        activity.adHelper = null
    }
}

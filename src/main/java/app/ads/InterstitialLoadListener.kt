/*
 * Receives the interstitial load result. A loaded ad is stored on the activity; only when
 * showOnLoad is set does it get a dismiss callback and show at once. A failure clears the stored
 * ad.
 */
package app.ads

import com.fenbevik.roulette.views.MainActivity
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd

class InterstitialLoadListener(val activity: MainActivity, val showOnLoad: Boolean) :
    AdLoadCallback {
    override fun onAdLoaded(loadedAd: Any) {
        val ad = loadedAd as InterstitialAd
        activity.adHelper = ad
        if (showOnLoad) {
            ad.setAdEventCallback(AdDismissCallback(activity))
            activity.adHelper?.show(activity)
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        activity.adHelper = null
    }
}

package app.ads

import ad.sdk.g_2
import java.util.Date

class AdLoadListener(
    val owner: AppOpenAdManager,
    val showAfterLoad: Boolean
) : g_2 {

    /**
     * The cast throws if the loaded ad has another type.
     */
    override fun onAdLoaded(ad: Any) {
        val openAd = ad as q7.a_2
        owner.appOpenAd = openAd
        owner.loadedTime = Date().time
        if (showAfterLoad) {
            owner.showAdIfAvailable()
        }
    }
}

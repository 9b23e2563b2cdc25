/*
 * Receives a loaded app-open ad, stores it and its load time in the owning manager, and shows it
 * at once when showAfterLoad is set.
 */
package app.ads

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import java.util.Date

class AdLoadListener(
    val owner: AppOpenAdManager,
    val showAfterLoad: Boolean
) : AdLoadCallback {

    override fun onAdLoaded(ad: Any) {
        val openAd = ad as AppOpenAd
        owner.appOpenAd = openAd
        owner.loadedTime = Date().time
        if (showAfterLoad) {
            owner.showAdIfAvailable()
        }
    }
}

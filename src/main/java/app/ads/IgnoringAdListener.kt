package app.ads

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback

/**
 * Load callback of the main screen's banner: the loaded banner is already in its view.
 */
class IgnoringAdListener : AdLoadCallback {
    /**
     * Only the cast runs; an ad that is not a BannerAd throws.
     */
    override fun onAdLoaded(adView: Any) {
        adView as BannerAd
    }
}

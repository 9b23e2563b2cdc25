package app.ads

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback

class IgnoringAdListener : AdLoadCallback {
    /**
     * Only the cast runs; an ad not of type BannerAd throws.
     */
    override fun onAdLoaded(adView: Any) {
        adView as BannerAd
    }
}

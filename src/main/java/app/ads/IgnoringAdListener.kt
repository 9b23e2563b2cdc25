package app.ads

import ads.banner.b_2
import ad.sdk.g_2

class IgnoringAdListener : g_2 {
    /**
     * Only the cast runs; an ad not of type b_2 throws.
     */
    override fun onAdLoaded(adView: Any) {
        adView as b_2
    }
}

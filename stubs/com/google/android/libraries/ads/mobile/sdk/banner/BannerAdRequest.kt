// Stand-in for Google Mobile Ads (next-gen SDK, not served here): a banner request for one ad unit
// and size.
package com.google.android.libraries.ads.mobile.sdk.banner

class BannerAdRequest private constructor(val adUnitId: String, val adSize: AdSize) {
    class Builder(private val adUnitId: String, private val adSize: AdSize) {
        fun build() = BannerAdRequest(adUnitId, adSize)
    }
}

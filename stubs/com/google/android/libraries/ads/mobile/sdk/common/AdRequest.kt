// Stand-in for Google Mobile Ads (next-gen SDK, not served here): an ad request for one ad unit.
package com.google.android.libraries.ads.mobile.sdk.common

class AdRequest private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequest(adUnitId)
    }
}

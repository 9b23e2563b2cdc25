// Stand-in for Google Mobile Ads (next-gen SDK, not served here): why an ad load failed.
package com.google.android.libraries.ads.mobile.sdk.common

class LoadAdError(val code: Int, val message: String) {
    companion object {
        const val NO_FILL = 3
    }
}

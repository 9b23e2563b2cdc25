// Stand-in for Google Mobile Ads (next-gen SDK, not served here): a banner size in dp. The anchored
// adaptive size spans the given width; its height is the standard 50 dp banner height.
package com.google.android.libraries.ads.mobile.sdk.banner

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmStatic fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

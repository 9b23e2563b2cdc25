// Stand-in for Google Mobile Ads (next-gen SDK, not served here): the banner view. Banners never
// fill here, so a load is logged and reports a no-fill failure to its callback (on the main thread)
// and the view stays empty.
package com.google.android.libraries.ads.mobile.sdk.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

class AdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun loadAd(adRequest: BannerAdRequest, adLoadCallback: AdLoadCallback) {
        Log.i("Ads", "Banner ad requested for ${adRequest.adUnitId} (${adRequest.adSize.width} dp wide): no fill")
        Handler(Looper.getMainLooper()).post {
            adLoadCallback.onAdFailedToLoad(LoadAdError(LoadAdError.NO_FILL, "No fill"))
        }
    }
}

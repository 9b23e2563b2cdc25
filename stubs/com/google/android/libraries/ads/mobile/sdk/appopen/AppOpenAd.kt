// Stand-in for Google Mobile Ads (next-gen SDK, not served here): app-open ads never fill here, so
// a load is logged and reports a no-fill failure to its callback (on the main thread) and no ad is handed out.
package com.google.android.libraries.ads.mobile.sdk.appopen

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

class AppOpenAd private constructor() {
    private var adEventCallback: AppOpenAdEventCallback? = null

    fun setAdEventCallback(callback: AppOpenAdEventCallback?) {
        adEventCallback = callback
    }

    fun show(activity: Activity) {
        adEventCallback?.onAdFailedToShowFullScreenContent(FullScreenContentError(0, "No ad loaded"))
    }

    companion object {
        @JvmStatic fun load(adRequest: AdRequest, adLoadCallback: AdLoadCallback) {
            Log.i("Ads", "App-open ad requested for ${adRequest.adUnitId}: no fill")
            Handler(Looper.getMainLooper()).post {
                adLoadCallback.onAdFailedToLoad(LoadAdError(LoadAdError.NO_FILL, "No fill"))
            }
        }
    }
}

// Stand-in for Google Mobile Ads (next-gen SDK, not served here): events of a shown app-open ad.
package com.google.android.libraries.ads.mobile.sdk.appopen

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

interface AppOpenAdEventCallback {
    fun onAdShowedFullScreenContent() {}

    fun onAdDismissedFullScreenContent() {}

    fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {}
}

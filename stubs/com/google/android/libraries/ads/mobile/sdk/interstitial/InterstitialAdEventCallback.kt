// Stand-in for Google Mobile Ads (next-gen SDK, not served here): events of a shown interstitial ad.
package com.google.android.libraries.ads.mobile.sdk.interstitial

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

interface InterstitialAdEventCallback {
    fun onAdShowedFullScreenContent() {}

    fun onAdDismissedFullScreenContent() {}

    fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {}
}

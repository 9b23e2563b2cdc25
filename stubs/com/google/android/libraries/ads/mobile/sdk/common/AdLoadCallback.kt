// Stand-in for Google Mobile Ads (next-gen SDK, not served here): the callback of an ad load.
package com.google.android.libraries.ads.mobile.sdk.common

interface AdLoadCallback {
    fun onAdLoaded(ad: Any)

    fun onAdFailedToLoad(adError: LoadAdError) {}
}

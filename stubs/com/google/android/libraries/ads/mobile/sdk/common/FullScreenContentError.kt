// Stand-in for Google Mobile Ads (next-gen SDK, not served here): why a full-screen ad was not shown.
package com.google.android.libraries.ads.mobile.sdk.common

class FullScreenContentError(val code: Int, val message: String)

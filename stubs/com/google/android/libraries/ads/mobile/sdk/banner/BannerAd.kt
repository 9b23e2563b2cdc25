// Stand-in for Google Mobile Ads (next-gen SDK, not served here): a loaded banner (never handed out
// here, as banners do not fill).
package com.google.android.libraries.ads.mobile.sdk.banner

class BannerAd private constructor()

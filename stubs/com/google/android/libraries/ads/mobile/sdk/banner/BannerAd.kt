// Stand-in for Google Mobile Ads (next-gen SDK, not served here): a loaded banner ad. Banners never
// fill here, so none is ever handed out.
package com.google.android.libraries.ads.mobile.sdk.banner

class BannerAd private constructor()

/*
 * Copies the headline, body, call to action, advertiser and media view from the ad's C object onto
 * the LineNativeAd, using an empty string for any missing text. It then overrides click handling
 * and, for some Mobile Ads versions, impression recording. Last, it loads images, and if
 * loadImages returns false it logs a warning and reports an AdError through z.onFailure.
 */
package ads.line

import android.util.Log

import com.google.ads.mediation.line.LineNativeAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VersionInfo

internal class NativeAdMapper(
  private val nativeAd: LineNativeAd,
) {

  internal suspend fun map(): Unit {
    nativeAd.setHeadline(
      nativeAd.C.a()?.a?.o ?: "",
    )

    nativeAd.setBody(
      nativeAd.C.a()?.a?.q ?: "",
    )

    nativeAd.setCallToAction(
      nativeAd.C.a()?.a?.p ?: "",
    )

    nativeAd.setMediaView(nativeAd.C.m)

    nativeAd.setAdvertiser(
      nativeAd.C.a()?.a?.n ?: "",
    )

    nativeAd.setOverrideClickHandling(true)

    nativeAd.apply {
      val version = MobileAds.getVersion()
      // Impression recording is overridden from 0.18.0 up to but not including 6.5.0, and again
      // from 24.4.0 on. For example, 5.2.0 and 24.4.0 both qualify, while 23.0.0 matches neither
      // branch and keeps the default.
      if (
        isVersionLowerThan(
          version, VersionInfo(6, 5, 0)
        ) && isVersionGreaterThanOrEqualTo(
          version, VersionInfo(0, 18, 0)
        )
      ) {
        nativeAd.setOverrideImpressionRecording(true)
      } else if (
        isVersionGreaterThanOrEqualTo(
          MobileAds.getVersion(), VersionInfo(24, 4, 0)
        )
      ) {
        nativeAd.setOverrideImpressionRecording(true)
      }
    }

    val hasImages = nativeAd.loadImages()

    if (!hasImages) {
      val error = com.google.android.gms.ads.AdError(
        106,
        "Complete required data for Native ads was not received. Skipping Ad.",
        "com.five_corp.ad"
      )

      Log.w(
        LineNativeAd.D,
        error.message
      )

      nativeAd.z.onFailure(error)
    }
  }
}

package app.dispatch

import android.os.Build
import android.view.ViewGroup
import android.view.WindowInsets
import app.ads.IgnoringAdListener
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.MainActivity
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest

/**
 * A [Runnable] that performs one deferred action on [target], chosen by [kind].
 *
 * For any [kind] above 4 the target is a [MainActivity]; a banner ad sized to the usable
 * window width is then loaded into its ad view while that view is still empty. Kinds 0 to 4 are
 * tasks of libraries (ExoPlayer, AppLovin, Material, TikTok) whose classes are not here.
 */
class DispatchRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                // Any kind outside 0..4, negative ones included, lands here, so target must then
                // be a MainActivity or the cast throws ClassCastException.
                val activity = target as MainActivity
                val viewModel = activity.viewModel
                // No ad is loaded while the view model is missing or ads are removed.
                if (viewModel != null && !viewModel.isRemoveAds()) {
                    val binding = activity.binding
                    // Loading only into an empty ad view keeps a repeated run from stacking a
                    // second ad.
                    if (binding.adView.childCount == 0) {
                        val displayMetrics = activity.resources.displayMetrics
                        // On API 30 and later the width comes from the current window bounds minus
                        // the left and right navigation bar and cutout insets, counted even while
                        // hidden; e.g. 1080 px bounds with a 126 px right inset gives 954 px.
                        val adWidth = if (Build.VERSION.SDK_INT >= 30) {
                            val currentMetrics = activity.windowManager.currentWindowMetrics
                            val insets = currentMetrics.windowInsets.getInsetsIgnoringVisibility(
                                WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
                            )
                            currentMetrics.bounds.width() - insets.right - insets.left
                        } else {
                            displayMetrics.widthPixels
                        }
                        val density = displayMetrics.density
                        // Pixels become density-independent units and the fraction is dropped;
                        // e.g. 954 / 2.625 = 363.4 gives 363.
                        val bannerWidth = (adWidth / density).toInt()
                        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, bannerWidth)
                        val searchSongId = activity.getString(R.string.native_banner)
                        val load = BannerAdRequest.Builder(searchSongId, adSize).build()
                        val listener = IgnoringAdListener()
                        val adView = activity.binding.adView
                        adView.loadAd(load, listener)
                        // Descendants of the ad view cannot take focus.
                        activity.binding.adView.setDescendantFocusability(
                            ViewGroup.FOCUS_BLOCK_DESCENDANTS
                        )
                    }
                }
            }
        }
    }
}

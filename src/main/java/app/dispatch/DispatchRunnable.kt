package app.dispatch

import Y6.I_2
import ads_mobile_sdk.aj
import ads_mobile_sdk.aq0
import ads_mobile_sdk.lj2
import ads_mobile_sdk.u7_2
import ads_mobile_sdk.v7_2
import ads_mobile_sdk.wa0
import ads_mobile_sdk.x80
import ads_mobile_sdk.y81
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowInsets
import com.applovin.impl.h4_2
import com.google.android.exoplayer2.ui.b_2
import com.google.android.material.timepicker.e_2
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.MainActivity
import com.tiktok.appevents.TTAppEventLogger
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * A [Runnable] that performs one deferred action on [target], chosen by [kind].
 *
 * For any [kind] above 4 the target is a [MainActivity]; a banner ad sized to the usable
 * window width is then loaded into its ad view while that view is still empty.
 */
class DispatchRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as I_2).F = true
            1 -> h4_2.f(target as h4_2)
            2 -> (target as e_2).i()
            3 -> TTAppEventLogger.j(target as TTAppEventLogger)
            4 -> (target as b_2).f(false)
            else -> {
                // Any kind outside 0..4, negative ones included, lands here, so target must then
                // be a MainActivity or the cast throws ClassCastException.
                val activity = target as MainActivity
                val viewModel = activity.viewModel
                // No ad is loaded while the view model is missing or the dark theme is on.
                if (viewModel != null && !viewModel.isDarkTheme()) {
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
                        val adSize = r7.a_2.a_3.b(activity, bannerWidth, 0)
                        val searchSongId = activity.getString(R.string.native_banner)
                        val adSizes = Rb.q_2.g(adSize)
                        val load = r7.e_2(
                            searchSongId,
                            LinkedHashSet(),
                            null,
                            LinkedHashMap(),
                            Bundle(),
                            HashSet(),
                            HashSet(),
                            LinkedHashMap(),
                            null,
                            adSize,
                            adSizes,
                            null,
                            false,
                        )
                        val listener = pa.q_2()
                        val adView = activity.binding.adView
                        val previousAd = adView.b
                        // An ad still held in adView.b is passed on here before the field is
                        // overwritten below.
                        if (previousAd != null) {
                            rc.h_2.c(
                                (aq0.c.value as x80).r.get() as rc.K_2,
                                null,
                                v7_2(previousAd, null),
                                3,
                            )
                        }
                        val adapterListener = u7_2(listener, adView)
                        val component = aq0.c
                        val loader = (component.value as x80).t2.get() as y81
                        val parent = (component.value as x80).c
                        val wrapper = wa0(parent, load, lj2.BANNER, false, false, load)
                        loader.a(aj(wrapper, adapterListener, true, null))
                        // Storing the new ad in adView.b lets the next run find it as previousAd.
                        adView.b = wrapper.j.get() as tc.h_2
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

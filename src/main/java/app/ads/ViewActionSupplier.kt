/*
 * Wraps one of three small actions, chosen by mode and run on invoke. Mode 0 stops the web view's
 * pull-to-refresh spinner. Mode 1 closes the paywall and, for a premium offer, fades it out. Any
 * other mode builds an Analytics object from the roulette view's context and returns it.
 */
package app.ads

import android.view.KeyEvent

import analytics.Analytics
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.WebViewActivity
import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity
import com.fenbevik.roulette.views.customs.RouletteViewCustom

/** Small no-argument actions, picked by [mode]. */
class ViewActionSupplier(val owner: KeyEvent.Callback, val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            (owner as WebViewActivity).binding.swipeLayout.isRefreshing = false
            Unit
        }

        1 -> {
            val activity = owner as PremiumPaywallActivity
            activity.finish()
            if (activity.premiumOffer) {
                val noAnim = 0
                val fadeOut = R.anim.fade_out
                activity.overridePendingTransition(noAnim, fadeOut)
            }
            Unit
        }

        else -> (owner as RouletteViewCustom).context.let { Analytics(it) }
    }
}

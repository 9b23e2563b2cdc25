package app.callbacks3

import androidx.activity.OnBackPressedCallback
import app.ads.ViewActionSupplier
import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity

/**
 * Back on the paywall closes it as its close button does.
 */
class PaywallBackPressedCallback(private val activity: PremiumPaywallActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        ViewActionSupplier(activity, 1).invoke()
    }
}

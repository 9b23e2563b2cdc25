package app.callbacks3

import analytics.PurchaseStatus
import analytics.showMessageDialog
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity

/**
 * The outcome of a purchase on the paywall. A completed purchase is reported through the purchase
 * state (PaywallPurchaseRunnable); a failed one shows the store's error code on the UI thread. A cancelled or
 * pending purchase leaves the screen as it is.
 */
class PurchaseAnalyticsCallback(private val activity: PremiumPaywallActivity) : (PurchaseStatus, String?) -> Unit {
    override fun invoke(status: PurchaseStatus, errorCode: String?) {
        if (status == PurchaseStatus.failed) {
            activity.runOnUiThread {
                showMessageDialog(activity, activity.getString(R.string.purchase_failed_message, errorCode))
            }
        }
    }
}

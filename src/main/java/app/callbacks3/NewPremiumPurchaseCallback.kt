package app.callbacks3

import analytics.PurchaseStatus
import analytics.showMessageDialog
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity

/**
 * The outcome of a purchase on the new premium screen. A completed purchase is reported through the purchase
 * state (NewPremiumPurchaseRunnable); a failed one shows the store's error code on the UI thread. A cancelled or
 * pending purchase leaves the screen as it is.
 */
class NewPremiumPurchaseCallback(private val activity: NewPremiumActivity) : (PurchaseStatus, String?) -> Unit {
    override fun invoke(status: PurchaseStatus, errorCode: String?) {
        if (status == PurchaseStatus.failed) {
            activity.runOnUiThread {
                showMessageDialog(activity, activity.getString(R.string.purchase_failed_message, errorCode))
            }
        }
    }
}

package Sa

import analytics.showAlertDialog
import analytics.showMessageDialog
import app.callbacks.PaywallSupplier
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity

/**
 * Kind 2 (the only kind the app uses): the result of a restore on the paywall, on the UI thread. A
 * restored purchase is confirmed, the restore link is hidden, and closing the dialog finishes the
 * paywall with the premium result; otherwise the app says there is nothing to restore.
 */
class PriceCallback(private val target: Any, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(restored: Boolean) {
        val activity = target as PremiumPaywallActivity
        activity.runOnUiThread {
            if (restored) {
                showAlertDialog(activity, null, activity.getString(R.string.restore_purchase_success)) {
                    PaywallSupplier(activity, 1).invoke()
                }
                activity.binding.restoreText.visibility = android.view.View.GONE
            } else {
                showMessageDialog(activity, activity.getString(R.string.restore_purchase_failed))
            }
        }
    }
}

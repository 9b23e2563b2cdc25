/*
 * Records the billing connection state in the shared BillingManager and queries purchases as soon
 * as setup succeeds.
 */
package analytics

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingListener(private val manager: BillingManager) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Code 0 is BillingResponseCode.OK. Any other result leaves isConnected unchanged and runs
        // no query.
        if (billingResult.responseCode == 0) {
            manager.isConnected = true
            manager.queryPurchases()
        }
    }
    override fun onBillingServiceDisconnected() {
        manager.isConnected = false
    }
}

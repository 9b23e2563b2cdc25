package analytics

class BillingListener(private val manager: BillingManager) : r4.b_2 {
    override fun onBillingSetupFinished(billingResult: com.android.billingclient.api.d_2) {
        // Only result code 0 marks the manager connected and queries; any other code changes
        // nothing.
        if (billingResult.a == 0) {
            manager.isConnected = true
            manager.queryPurchases()
        }
    }
    override fun onBillingServiceDisconnected() {
        // The next onResume then starts a new connection.
        manager.isConnected = false
    }
}

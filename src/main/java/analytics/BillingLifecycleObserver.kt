/*
 * Connects the billing client to the host's lifecycle. Each resume builds the client if none
 * exists, then queries purchases when connected or starts a connection through BillingListener.
 * onDestroy ends the connection and clears both fields, so the next resume starts from scratch.
 */
package analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams

class BillingLifecycleObserver(private val manager: BillingManager): DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        // Pending purchases are enabled only for one-time products.
        if (manager.billingClient == null) {
            manager.billingClient = BillingClient.newBuilder(manager.activity).apply {
                setListener { _, _ -> }
                enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            }.build()
        }
        if (manager.isConnected) manager.queryPurchases()
        else manager.billingClient?.startConnection(BillingListener(manager))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        manager.billingClient?.endConnection()
        manager.billingClient = null
        manager.isConnected = false
    }
}

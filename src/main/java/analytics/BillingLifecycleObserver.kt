package analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import b.z1_2

class BillingLifecycleObserver(private val manager: BillingManager): DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        // A client is built on the first resume and again after onDestroy has cleared it.
        if (manager.billingClient == null) {
            manager.billingClient = com.android.billingclient.api.a_2.a_3(manager.activity).apply {
                c = z1_2(2)
                a = r4.h_2(false)
            }.a()
        }
        // When connected, purchases are refreshed; otherwise a connection is started and
        // BillingListener queries after a successful setup.
        if (manager.isConnected) manager.queryPurchases()
        else manager.billingClient?.k(BillingListener(manager))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        manager.billingClient?.c()
        // Clearing both fields makes the next onResume build and connect a new client.
        manager.billingClient = null
        manager.isConnected = false
    }
}

package analytics

import com.android.billingclient.api.b_2
import com.fenbevik.roulette.views.MainActivity

class BillingManager (val activity: MainActivity) {
    var billingClient: b_2? = null

    var isConnected = false

    fun queryPurchases() {
        // Does nothing until a client exists.
        val client = billingClient ?: return
        // When client.I() returns false, the flag is cleared so the next onResume reconnects
        // instead of querying.
        if (!client.I()) {
            isConnected = false
            return
        }
        client.j(
            activity, r4.e_2(hashSetOf(2)),
            b.y5_2(1)
        )
    }
}

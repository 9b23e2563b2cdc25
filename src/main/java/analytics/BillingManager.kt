package analytics

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.InAppMessageParams
import com.fenbevik.roulette.views.MainActivity

class BillingManager (val activity: MainActivity) {
    var billingClient: BillingClient? = null

    var isConnected = false

    fun queryPurchases() {
        // Does nothing until a client exists.
        val client = billingClient ?: return
        // When the client is not ready, the flag is cleared so the next onResume reconnects
        // instead of querying.
        if (!client.isReady) {
            isConnected = false
            return
        }
        client.showInAppMessages(
            activity, InAppMessageParams.newBuilder().addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL).build(),
            { }
        )
    }
}

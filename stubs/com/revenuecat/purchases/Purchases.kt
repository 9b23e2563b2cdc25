// Stand-in for the RevenueCat Purchases SDK (not served here): configure, isConfigured,
// sharedInstance, appUserID and setFirebaseAppInstanceID, as the app's start calls them. Nothing is
// sent; the anonymous user id is made locally. Offerings, customer info and purchases need the store,
// which is not reachable here: they end with a store error.
package com.revenuecat.purchases

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import java.util.UUID

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    val appUserID: String = "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")
    private var firebaseAppInstanceId: String? = null

    fun setFirebaseAppInstanceID(firebaseAppInstanceID: String?) {
        firebaseAppInstanceId = firebaseAppInstanceID
    }

    /**
     * The store is out of reach here, so the offerings never arrive: the callback gets a store
     * error on the main thread, as RevenueCat answers there.
     */
    fun getOfferings(callback: ReceiveOfferingsCallback) {
        Handler(Looper.getMainLooper()).post { callback.onError(storeUnavailable()) }
    }

    /**
     * Without the store nothing is known of the user's purchases: a store error.
     */
    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        Handler(Looper.getMainLooper()).post { callback.onError(storeUnavailable()) }
    }

    /**
     * A purchase is never completed: a store error, not cancelled by the user.
     */
    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) {
        Handler(Looper.getMainLooper()).post { callback.onError(storeUnavailable(), false) }
    }

    private fun storeUnavailable() = PurchasesError(PurchasesErrorCode.StoreProblemError, "The store is not available.")

    companion object {
        @Volatile private var shared: Purchases? = null

        @JvmStatic val isConfigured: Boolean get() = shared != null

        @JvmStatic val sharedInstance: Purchases
            get() = shared ?: throw UninitializedPropertyAccessException("Purchases is not configured")

        @JvmStatic fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { shared = it }
    }
}

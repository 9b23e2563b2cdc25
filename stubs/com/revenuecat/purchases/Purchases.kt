// Stand-in for the RevenueCat Purchases SDK (not served here): configure, isConfigured,
// sharedInstance, appUserID and setFirebaseAppInstanceID, as the app's start calls them. Nothing is
// sent; the anonymous user id is made locally.
package com.revenuecat.purchases

import android.content.Context
import java.util.UUID

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    val appUserID: String = "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")
    private var firebaseAppInstanceId: String? = null

    fun setFirebaseAppInstanceID(firebaseAppInstanceID: String?) {
        firebaseAppInstanceId = firebaseAppInstanceID
    }

    companion object {
        @Volatile private var shared: Purchases? = null

        @JvmStatic val isConfigured: Boolean get() = shared != null

        @JvmStatic val sharedInstance: Purchases
            get() = shared ?: throw UninitializedPropertyAccessException("Purchases is not configured")

        @JvmStatic fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { shared = it }
    }
}

/*
 * Reconciles stored purchase state with customer info fetched from the purchases library. The
 * active premium entitlement's product identifier decides whether the one-time product or the
 * subscription product is owned, and the matching state key is saved through
 * PurchaseManager.savePurchaseState. trackPremiumPlan runs after every outcome, errors included.
 */
package analytics

import com.fenbevik.roulette.R
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

class PremiumStatusCallback(private val manager: PurchaseManager, private val premiumState: Int, private val subscriptionState: Int): ReceiveCustomerInfoCallback {
    override fun onError(error: PurchasesError) {
        manager.service.trackPremiumPlan()
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        val hasPremium = customerInfo.entitlements.active[manager.service.getString(R.string.premium_entitlement)]
        val isPremiumOneTimeActive: Boolean = hasPremium?.isActive == true
        val productId = hasPremium?.productIdentifier
        // Both flags need an active entitlement; the product identifier then selects at most one
        // of them.
        val hasInAppPurchased: Boolean = if (isPremiumOneTimeActive) productId == manager.service.getString(R.string.premium_inapp_product_one_time) else false
        val hasSubscriptionPurchase = if (isPremiumOneTimeActive) productId == manager.service.getString(R.string.premium_subscription_product) else false

        if (hasInAppPurchased) {
            manager.prefs.putValue("INAPP", "KEY_PREMIUM_TYPE")
            // premiumState is the state read from prefs before the fetch: a stored 2 stays 2 and
            // records the ONETIME plan, and anything else saves 1.
            val state = if (premiumState == 2) {
                manager.prefs.putValue(PlanType.ONETIME.name, "KEY_SUBSCRIPTION_PLAN")
                2
            } else 1
            PurchaseManager.savePurchaseState(manager, state, "KEY_PURCHASED_PREMIUM")
        } else manager.prefs.putValue(0, "KEY_PURCHASED_PREMIUM")

        // Returning here leaves the stored subscription state untouched.
        if (hasInAppPurchased) {
            manager.service.trackPremiumPlan()
            return
        }
        if (hasSubscriptionPurchase) {
            manager.prefs.putValue("SUBSCRIPTION", "KEY_PREMIUM_TYPE")
            val state = if (subscriptionState == 2) {
                // The plan identifier is matched without case, annual first; an identifier
                // containing neither word, or none at all, is recorded as ANNUAL.
                val plan = when {
                    hasPremium?.productPlanIdentifier?.contains("annual", ignoreCase = true) == true ->
                        PlanType.ANNUAL

                    hasPremium?.productPlanIdentifier?.contains("monthly", ignoreCase = true) == true ->
                        PlanType.MONTHLY

                    else -> PlanType.ANNUAL
                }
                manager.prefs.putValue(plan.name, "KEY_SUBSCRIPTION_PLAN")
                2
            } else 1
            PurchaseManager.savePurchaseState(manager, state, "KEY_PURCHASED_SUBSCRIPTION")
        } else manager.prefs.putValue(0, "KEY_PURCHASED_SUBSCRIPTION")

        manager.service.trackPremiumPlan()
    }
}

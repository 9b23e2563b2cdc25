/*
 * Turns the outcome of a purchase flow into stored state and a PurchaseStatus report. On
 * completion, an active premium entitlement records the plan and purchase type and saves state 2
 * under the premium or subscription key by plan. Otherwise, or on error, only the callbacks run.
 */
package analytics

import com.fenbevik.roulette.R
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction

class PurchaseResultCallback(
    private val plan: PlanType,
    private val manager: PurchaseManager
): PurchaseCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
        val activeEntitlement = customerInfo.entitlements.active[manager.service.getString(R.string.premium_entitlement)]
        // Without an active entitlement the purchase counts as failed, and state 0 is reported
        // without being saved.
        if (activeEntitlement?.isActive == true) {
            manager.prefs.putValue(plan.name, "KEY_SUBSCRIPTION_PLAN")
            // Only ONETIME maps to the premium key; every other plan goes to the subscription key.
            if (plan == PlanType.ONETIME) {
                manager.prefs.putValue("INAPP", "KEY_PREMIUM_TYPE")
                PurchaseManager.savePurchaseState(manager, 2, "KEY_PURCHASED_PREMIUM")
            }
            else {
                manager.prefs.putValue("SUBSCRIPTION", "KEY_PREMIUM_TYPE")
                PurchaseManager.savePurchaseState(manager, 2, "KEY_PURCHASED_SUBSCRIPTION")
            }
            (manager.onPurchaseResult)(PurchaseStatus.success, null)
        } else {
            manager.onPurchaseState(0)
            (manager.onPurchaseResult)(PurchaseStatus.failed, "EntitlementNotActive")
        }
    }

    override fun onError(error: PurchasesError, userCancelled: Boolean) {
        val purchaseStatus = when {
            // A cancellation counts whether it is flagged by the caller or by the error code.
            userCancelled || error.code == PurchasesErrorCode.PurchaseCancelledError ->
                PurchaseStatus.cancelled

            error.code == PurchasesErrorCode.PaymentPendingError ->
                PurchaseStatus.pending

            else ->
                PurchaseStatus.failed
        }
        // Only a failure carries the error code's name; cancelled and pending pass null.
        if (purchaseStatus == PurchaseStatus.failed)
            (manager.onPurchaseResult)(purchaseStatus, error.code.name)
        else
            (manager.onPurchaseResult)(purchaseStatus, null)

    }
}

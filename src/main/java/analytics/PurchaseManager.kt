/*
 * Drives purchases for an activity through the purchases library: handleAction picks a flow by
 * action string, and the callback classes it creates write results into PreferenceStore and report
 * back through the constructor's lambdas. Purchase states are integers per key, where 0 means
 * none, 1 and 2 are distinct owned states, and savePurchaseState is the shared writer. Price data
 * from offerings is converted to PricePlanData and stored under fixed keys.
 */
package analytics

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.ads.BaseActivity
import com.fenbevik.roulette.models.PricePlanData
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.RecurrenceMode
import com.revenuecat.purchases.models.StoreProduct

class PurchaseManager(
        val service: BaseActivity,
        val onPurchaseState: (Int) -> Unit = {},
        val onRestoreSuccess: (Boolean) -> Unit = {},
        val onGetPriceSuccess: () -> Unit = {},
        val onPurchaseResult: (PurchaseStatus, String?) -> Unit = { _, _ -> }
    ) {
    // Unknown actions do nothing. Actions that need no plan leave it at its default.
    @JvmOverloads
    fun handleAction(action: String, premiumPlan: PlanType = PlanType.ONETIME) {
        when (action) {
            "REQUEST_PURCHASE" -> Purchases.sharedInstance.getOfferings(OfferingsCallback(PackagePurchaseAction(premiumPlan, this), this))
            "CHECK_PURCHASED" -> {
                // The stored states are read before the fetch, so PremiumStatusCallback can keep
                // an existing state 2.
                val premiumPurchaseState = prefs.prefs?.getInt("KEY_PURCHASED_PREMIUM", 0) ?: 0
                val subscriptionPurchaseState = prefs.prefs?.getInt("KEY_PURCHASED_SUBSCRIPTION", 0) ?: 0
                Purchases.sharedInstance.getCustomerInfo(PremiumStatusCallback(this, premiumPurchaseState, subscriptionPurchaseState))
                // The customer-info check and this price refresh are started together; neither
                // waits for the other.
                Purchases.sharedInstance.getOfferings(OfferingsCallback({ offering ->
                    savePrices(offering)
                    onGetPriceSuccess()
                }, this))
            }
            "GET_PRICE" -> Purchases.sharedInstance.getOfferings(OfferingsCallback({ offering ->
                savePrices(offering)
                onGetPriceSuccess()
            }, this))
            "RESTORE_PURCHASE" -> {
                // Restore only acts when the stored purchase type is 1. It promotes the first key
                // holding 1 to 2; for example, premium 0 and subscription 1 sets the subscription
                // key to 2.
                if (prefs.getPurchaseType() == 1) {
                    val premiumState = prefs.prefs?.getInt("KEY_PURCHASED_PREMIUM", 0) ?: 0
                    val subscriptionState = prefs.prefs?.getInt("KEY_PURCHASED_SUBSCRIPTION", 0) ?: 0
                    val key = when {
                        premiumState == 1 -> "KEY_PURCHASED_PREMIUM"
                        subscriptionState == 1 -> "KEY_PURCHASED_SUBSCRIPTION"
                        else -> ""
                    }
                    // An empty key means neither state is 1, so nothing is written, though success
                    // is still reported.
                    if (key.isNotEmpty())
                        prefs.putValue(2, key)
                    (onRestoreSuccess)(true)
                } else
                    (onRestoreSuccess)(false)
            }
        }
    }

    /**
     * Stores the price of each package the offering has under the key the paywalls read; without
     * an offering the stored prices stay as they are.
     */
    fun savePrices(offering: Offering?) {
        // Each package present in the offering overwrites its stored price; absent packages keep
        // their old value.
        offering?.lifetime?.let { prefs.savePricePlan("KEY_PRICE_ONE_TIME_PREMIUM", toPricePlan(it.product)) }
        offering?.annual?.let { prefs.savePricePlan("KEY_PRICE_SUBSCRIPTION_ANNUAL", toPricePlan(it.product)) }
        offering?.monthly?.let { prefs.savePricePlan("KEY_PRICE_SUBSCRIPTION_MONTHLY", toPricePlan(it.product)) }
    }

    /**
     * Opens the store's subscription page, where a subscription is changed or cancelled.
     */
    fun manageSubscription(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
    }

    companion object {
        fun requestOneTimePurchase(manager: PurchaseManager, action: String) = manager.handleAction(action, PlanType.ONETIME)

        fun toPricePlan(product: StoreProduct): PricePlanData {
            // Micros are millionths of the currency unit: 4990000 becomes 4.99.
            val price = product.price.amountMicros / 1e6
            // Trial length comes from the first finite-recurring pricing phase's ISO 8601 period;
            // with no such phase the key is empty.
            val billingPeriod = product.defaultOption?.pricingPhases
                ?.firstOrNull { it.recurrenceMode == RecurrenceMode.FINITE_RECURRING }
                ?.billingPeriod
                ?.iso8601
                ?: ""
            // A period missing from PlanConstants.periodDays, including the empty key, gives 0
            // trial days.
            val days = PlanConstants.periodDays[billingPeriod] ?: 0
            return PricePlanData(
                price = price,
                formattedPrice = product.price.formatted,
                currencyCode = product.price.currencyCode,
                freeTrialDay = days,
                offerIdToken = product.defaultOption?.id.orEmpty()
            )
        }

        /**
         * State 2 is always written and reported, even when already stored. Any other state is
         * written and reported only when it differs: current 1 and new 1 does nothing, current 0
         * and new 1 writes and reports 1.
         */
        fun savePurchaseState(manager: PurchaseManager, purchaseState: Int, key: String) {
            val currentState = manager.prefs.prefs?.getInt(key, 0) ?: 0
            when (purchaseState) {
                2 -> {
                    manager.prefs.putValue(2, key)
                    (manager.onPurchaseState)(2)
                }
                currentState -> {}
                else -> {
                    manager.prefs.putValue(purchaseState, key)
                    (manager.onPurchaseState)(purchaseState)
                }
            }
        }
    }

    // Looks the singleton up on every access; the first access creates it from the activity's
    // application context.
    val prefs: PreferenceStore
        get() = PreferenceStore.factory.getInstance(service)
}

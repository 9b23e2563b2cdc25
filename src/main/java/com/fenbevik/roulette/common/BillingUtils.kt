/*
 * Wraps a Play Billing client for one in-app product, whose id comes from R.string.removerAds, and
 * keeps its ownership state and display price in PrefUtils under KEY_PURCHASED_PREMIUM and
 * KEY_PRICE_PREMIUM. Callers pass an action string to connectToPlay, which connects if needed and
 * dispatches through checkAction to a purchase query, a product-details query or a local restore.
 * Play query results and onPurchasesUpdated both end in handPurchase, which stores the new state
 * and reports it through onPurchaseState, while restore outcomes go to onRestoreSuccess.
 */
package com.fenbevik.roulette.common

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.BaseActivity

/**
 * Both callbacks default to no-ops, so callers can omit them.
 */
class BillingUtils(
    val context: BaseActivity,
    val onPurchaseState: (Int) -> Unit = {},
    val onRestoreSuccess: (Boolean) -> Unit = {}
) : PurchasesUpdatedListener {

    // These are the only action strings checkAction reacts to, and any other value does nothing.
    companion object {
        const val CHECK_PURCHASED = "CHECK_PURCHASED"
        const val RESTORE_PURCHASE = "RESTORE_PURCHASE"
        const val REQUEST_PURCHASE = "REQUEST_PURCHASE"
    }

    // This instance is registered as the listener, so the outcome of a flow started by
    // launchBillingFlow arrives in onPurchasesUpdated.
    private val billingClient: BillingClient =
        BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this).build()

    // On OK it writes Purchase again, which handPurchase already stored before this asynchronous
    // call returned. A failed acknowledgement therefore leaves the stored state as it was.
    private var ackPurchase = AcknowledgePurchaseResponseListener { billingResult ->
        if (billingResult.responseCode == BillingResponseCode.OK) {
            PrefUtils.getInstance(context).putValue(
                "KEY_PURCHASED_PREMIUM",
                PurchaseState.Purchase.ordinal
            )
        }
    }

    // If the client is not ready, it connects first and runs the action only when setup returns
    // OK. Any other setup result drops the action without calling back.
    fun connectToPlay(action: String) {
        if (billingClient.isReady) {
            checkAction(action)
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(br: BillingResult) {
                    if (br.responseCode == BillingResponseCode.OK) {
                        checkAction(action)
                    }
                }

                override fun onBillingServiceDisconnected() {

                }
            })
        }
    }

    private fun checkAction(actionFromMainActivity: String) {
        when (actionFromMainActivity) {
            // This queries owned purchases, then fetches product details. For this action,
            // requestPurchase only caches the price and never opens the purchase screen.
            CHECK_PURCHASED -> {
                checkPurchases()
                requestPurchase(actionFromMainActivity)
            }
            REQUEST_PURCHASE -> {
                requestPurchase(actionFromMainActivity)
            }
            // This is a local-only upgrade: a PurchaseCanRestore state, set earlier by
            // checkPurchases, becomes Purchase. Any other stored state reports false and leaves
            // prefs unchanged.
            RESTORE_PURCHASE -> {
                if (PrefUtils.getInstance(context)
                        .getValue(
                            "KEY_PURCHASED_PREMIUM",
                            PurchaseState.NotPurchase.ordinal
                        ) == PurchaseState.PurchaseCanRestore.ordinal
                ) {
                    PrefUtils.getInstance(context)
                        .putValue(
                            "KEY_PURCHASED_PREMIUM",
                            PurchaseState.Purchase.ordinal
                        )
                    onRestoreSuccess(true)
                } else {
                    onRestoreSuccess(false)
                }
            }
        }
    }

    // statePurchase is read once before the query, so every matching item is compared with the
    // value stored at call time.
    private fun checkPurchases() {
        val statePurchase = PrefUtils.getInstance(context)
            .getValue("KEY_PURCHASED_PREMIUM", PurchaseState.NotPurchase.ordinal)

        var statePurchaseMap = statePurchase
        val queryPurchasesParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP).build()
        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, list ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                if (list.isNotEmpty()) for (purchaseItem in list) {
                    if (purchaseItem.products.indexOf(context.getString(R.string.removerAds)) != -1) {
                        // Play reports PURCHASED and prefs hold Purchase, so the result is
                        // Purchase. If prefs hold anything else, the result is PurchaseCanRestore,
                        // which waits for an explicit restore. A non-PURCHASED item maps to
                        // NotPurchase.
                        statePurchaseMap = if (purchaseItem.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            if (statePurchase == PurchaseState.Purchase.ordinal) {
                                PurchaseState.Purchase.ordinal
                            } else {
                                PurchaseState.PurchaseCanRestore.ordinal
                            }
                        } else {
                            PurchaseState.NotPurchase.ordinal
                        }

                        handPurchase(purchaseItem, statePurchaseMap)
                    }
                }
            }
        }
    }

    private fun requestPurchase(actionFromMainActivity: String) {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(context.getString(R.string.removerAds))
                .setProductType(BillingClient.SkuType.INAPP)
                .build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)

        billingClient.queryProductDetailsAsync(queryProductDetailsParams.build()) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                // Only the first entry is checked, and the result is ignored unless its id matches
                // the requested product.
                if (productDetailsList.isNotEmpty()
                    && productDetailsList.first().productId == context.getString(R.string.removerAds)
                ) {
                    if (actionFromMainActivity == CHECK_PURCHASED) {
                        val priceFormatted =
                            productDetailsList.first().oneTimePurchaseOfferDetails?.formattedPrice
                        // A missing or empty price keeps the previously cached value.
                        if (priceFormatted != null && priceFormatted.isNotEmpty()) {
                            PrefUtils.getInstance(context)
                                .putValue("KEY_PRICE_PREMIUM", priceFormatted)
                        }
                    } else if (actionFromMainActivity == REQUEST_PURCHASE) {
                        val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                            listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetailsList.first())
                                    .build()
                            )
                        ).build()
                        // Its outcome comes later through onPurchasesUpdated, not here.
                        billingClient.launchBillingFlow(
                            context as Activity,
                            billingFlowParams
                        )
                    }
                }
            }
        }
    }

    // It handles the first matching PURCHASED item and returns. An error, cancellation, empty list
    // or only non-PURCHASED items fall through to report NotPurchase, without touching prefs.
    override fun onPurchasesUpdated(p0: BillingResult, purchases: MutableList<Purchase>?) {
        if (p0.responseCode == BillingResponseCode.OK) {
            if (purchases != null && purchases.isNotEmpty()) {
                for (purchaseItem in purchases) {
                    if (purchaseItem.products.indexOf(context.getString(R.string.removerAds)) != -1
                        && purchaseItem.purchaseState == Purchase.PurchaseState.PURCHASED
                    ) {
                        handPurchase(purchaseItem, PurchaseState.Purchase.ordinal)
                        return
                    }
                }
            }
        }

        onPurchaseState(PurchaseState.NotPurchase.ordinal)
    }

    private fun handPurchase(it: Purchase, statePurchase: Int) {
        val stateClient =
            PrefUtils.getInstance(context).getValue(
                "KEY_PURCHASED_PREMIUM",
                PurchaseState.NotPurchase.ordinal
            )

        // Branches are tested in order, so Purchase wins even when it equals the stored state;
        // prefs and the callback are updated without waiting for acknowledgement. Example: stored
        // PurchaseCanRestore and new PurchaseCanRestore match stateClient, so nothing is written
        // or reported. Stored Purchase with new NotPurchase goes to else, which stores and reports
        // NotPurchase.
        when (statePurchase) {
            PurchaseState.Purchase.ordinal -> {
                if (!it.isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(it.purchaseToken)
                    billingClient.acknowledgePurchase(
                        acknowledgePurchaseParams.build(),
                        ackPurchase
                    )
                }
                PrefUtils.getInstance(context).putValue(
                    "KEY_PURCHASED_PREMIUM",
                    PurchaseState.Purchase.ordinal
                )

                onPurchaseState(PurchaseState.Purchase.ordinal)
            }
            stateClient -> {
                // Stored state already matches, nothing to update
            }
            else -> {
                PrefUtils.getInstance(context).putValue(
                    "KEY_PURCHASED_PREMIUM",
                    statePurchase
                )

                onPurchaseState(statePurchase)
            }
        }
    }

    // This closes the connection held by billingClient. Call it when the owner is done with
    // billing.
    fun endConnectPurchases() {
        billingClient.endConnection()
    }
}

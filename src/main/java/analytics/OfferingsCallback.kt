/*
 * Adapts the purchases library's offerings callback to one function: an error passes null, and
 * success passes the offering keyed by the active_entitlement string resource, or null when
 * absent.
 */
package analytics

import com.fenbevik.roulette.R
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback

class OfferingsCallback(private val onResult: (Offering?) -> Unit, private val manager: PurchaseManager) : ReceiveOfferingsCallback {
    override fun onError(error: PurchasesError) = onResult(null)

    override fun onReceived(offerings: Offerings) =
        onResult(offerings.all[manager.service.getString(R.string.active_entitlement)])
}

// Stand-in for RevenueCat (not served): the error a RevenueCat call ends with.
package com.revenuecat.purchases

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String
        get() = underlyingErrorMessage ?: code.name
}

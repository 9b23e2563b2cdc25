// Stand-in for RevenueCat (not served): the error codes the app and this stand-in use.
package com.revenuecat.purchases

enum class PurchasesErrorCode {
    StoreProblemError,
    PurchaseCancelledError,
    PaymentPendingError
}

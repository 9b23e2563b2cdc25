package analytics

/**
 * Outcome of a purchase, as PurchaseResultCallback reports it to PurchaseManager.onPurchaseResult.
 */
enum class PurchaseStatus {
    success,
    failed,
    cancelled,
    pending
}

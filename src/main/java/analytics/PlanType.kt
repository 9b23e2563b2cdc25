package analytics

/**
 * The three premium plans. The order is read by ordinal (PackagePurchaseAction and the paywall
 * handlers: 0 monthly, 1 annual, 2 one-time), and the names are stored as KEY_SUBSCRIPTION_PLAN.
 */
enum class PlanType {
    MONTHLY,
    ANNUAL,
    ONETIME
}

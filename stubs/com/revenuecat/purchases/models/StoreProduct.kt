// Stand-in for RevenueCat (not served): a store product, its price and its default subscription
// option with the pricing phases (a free trial is a finite recurring phase).
package com.revenuecat.purchases.models

class StoreProduct(val price: Price, val defaultOption: SubscriptionOption?)

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class SubscriptionOption(val id: String, val pricingPhases: List<PricingPhase>)

class PricingPhase(val billingPeriod: Period, val recurrenceMode: RecurrenceMode)

class Period(val iso8601: String)

enum class RecurrenceMode {
    INFINITE_RECURRING,
    FINITE_RECURRING,
    NON_RECURRING
}

// Stand-in for RevenueCat (not served): one entitlement and the product (and plan) that grants it.
package com.revenuecat.purchases

class EntitlementInfo(val isActive: Boolean, val productIdentifier: String, val productPlanIdentifier: String?)

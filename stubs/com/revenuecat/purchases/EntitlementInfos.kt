// Stand-in for RevenueCat (not served): the user's entitlements that are active, by identifier.
package com.revenuecat.purchases

class EntitlementInfos(val active: Map<String, EntitlementInfo>)

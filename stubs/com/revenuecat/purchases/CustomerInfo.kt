// Stand-in for RevenueCat (not served): what the store knows of the user's purchases.
package com.revenuecat.purchases

class CustomerInfo(val entitlements: EntitlementInfos)

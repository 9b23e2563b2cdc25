// Stand-in for RevenueCat (not served): a package of an offering and the store product it sells.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Package(val product: StoreProduct)

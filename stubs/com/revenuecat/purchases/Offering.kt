// Stand-in for RevenueCat (not served): one offering with its monthly, annual and lifetime packages.
package com.revenuecat.purchases

class Offering(val monthly: Package?, val annual: Package?, val lifetime: Package?)

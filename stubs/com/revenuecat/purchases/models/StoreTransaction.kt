// Stand-in for RevenueCat (not served): a completed store transaction (the app reads none of it).
package com.revenuecat.purchases.models

class StoreTransaction

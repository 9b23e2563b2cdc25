// Stand-in for RevenueCat (not served): the offerings set up for the app, by identifier.
package com.revenuecat.purchases

class Offerings(val all: Map<String, Offering>)

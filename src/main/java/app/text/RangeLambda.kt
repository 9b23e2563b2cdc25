package app.text

import com.revenuecat.purchases.Purchases

// Several small lambda bodies, chosen by kind; the app's is the one left here.
class RangeLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            else -> {
                // The app instance id from Firebase Analytics (null when it has none), handed on to RevenueCat.
                Purchases.sharedInstance.setFirebaseAppInstanceID(arg as String?)
                Unit
            }
        }
    }
}

package app.text

import com.revenuecat.purchases.Purchases

// Several small lambda bodies, chosen by kind.
class RangeLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                val pair = arg as List<Any>
                val restore = TextSavers.TextUnitSaver.restore
                val first = pair[0]
                // A null entry and a null restore result both fail at the non-null assertion.
                val firstValue = (if (first != null) restore.invoke(first) as V0.s_2? else null)!!
                val second = pair[1]
                val secondValue = (if (second != null) restore.invoke(second) as V0.s_2? else null)!!
                U0.n_2(firstValue.a, secondValue.a)
            }

            1 -> {
                arg as Pa.j_2
                Unit
            }

            2 -> {
                val receiver = arg as H0.H_2
                H0.E_2.a(receiver, "Watermark Overlay")
                H0.E_2.c(receiver, "Watermark Overlay")
                Unit
            }

            else -> {
                // Any kind other than 0, 1 or 2 lands here and needs a String argument.
                Purchases.sharedInstance.setFirebaseAppInstanceID(arg as String)
                Unit
            }
        }
    }
}

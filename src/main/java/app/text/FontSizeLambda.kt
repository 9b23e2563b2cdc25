package app.text

import analytics.SearchMode
import app.spin.SpinWrapper

class FontSizeLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any {
        when (kind) {
            0 -> {
                // A false marker restores V0.s_2.c instead of reading a list.
                if (param == false) {
                    return V0.s_2(V0.s_2.c)
                } else {
                    val array = param as List<Any>
                    val value = (array[0] as Float?)!!
                    val unitType = (array[1] as V0.t_2?)!!
                    return V0.s_2(C4.c_2.f(unitType.a, value))
                }
            }
            else -> {
                // True only for the RANDOM and NONE modes.
                return (param as SpinWrapper).settings.mode in listOf(
                    SearchMode.RANDOM,
                    SearchMode.NONE
                )
            }
        }
    }
}

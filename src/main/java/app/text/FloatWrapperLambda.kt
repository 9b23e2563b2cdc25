/*
 * Kind 0 returns U0.a_2 of a Float argument; every other kind calls H0.E_2.a then H0.E_2.c with
 * "timer_container" and returns Unit.
 */
package app.text

class FloatWrapperLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                U0.a_2(arg as Float)
            }
            else -> {
                val receiver = arg as H0.H_2
                H0.E_2.a(receiver, "timer_container")
                H0.E_2.c(receiver, "timer_container")
                Unit
            }
        }
    }
}

/*
 * Kind 0 passes the first two floats of a list to U0.m, kind 1 formats a pair as text, and kind 2
 * and any other kind call H0.E_2.a then H0.E_2.c on an H0.H_2 receiver with a fixed string,
 * returning Unit.
 */
package app.text

// Several small lambda bodies, chosen by kind.
class ConfigLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(cfg: Any?): Any? {
        when (kind) {
            0 -> {
                val values = cfg as List<Float>
                return U0.m(
                    values[0],
                    values[1]
                )
            }
            1 -> {
                val item = cfg as Pair<*, *>
                val key = item.first as String
                val value = item.second
                // ("size", 12) gives "size=12"; ("size", null) gives just "size".
                return if (value != null) "$key=$value" else key
            }

            2 -> {
                val receiver = cfg as H0.H_2
                H0.E_2.a(receiver, "playback_control_button")
                H0.E_2.c(receiver, "playback_control_button")
                return Unit
            }

            else -> {
                val receiver = cfg as H0.H_2
                H0.E_2.a(receiver, "custom_timer_container")
                H0.E_2.c(receiver, "custom_timer_container")
                return Unit
            }
        }
    }
}

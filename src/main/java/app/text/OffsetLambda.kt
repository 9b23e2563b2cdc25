/*
 * Kind 0 turns false, or a list of two floats, into a g0.d_2 built from one packed Long; any other
 * kind passes a JSONObject to xi.a.
 */
package app.text

import com.inmobi.media.xi
import org.json.JSONObject

class OffsetLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        return when (kind) {
            0 -> {
                if (any == false) {
                    // Two NaN floats packed together.
                    g0.d_2(9205357640488583168L)
                } else {
                    val pair = any as List<Any?>
                    val one = (pair[0] as Float?)!!
                    // Masking the low half stops a negative bit pattern from sign-extending over
                    // the high 32 bits; 1.0f and 2.0f pack to 0x3F80000040000000, and a null
                    // element throws.
                    val two = (pair[1] as Float?)!!
                    // First float in the high 32 bits, second in the low 32 bits.
                    g0.d_2(
                        (java.lang.Float.floatToRawIntBits(one).toLong() shl 32) or
                                (java.lang.Float.floatToRawIntBits(two).toLong() and 0xFFFFFFFFL)
                    )
                }
            }
            else -> {
                xi.a(any as JSONObject)
            }

        }
    }
}

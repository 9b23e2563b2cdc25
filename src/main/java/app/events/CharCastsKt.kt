package app.events

import L4.e_2

/**
 * Converts a [Long] to a [Char], checking that the value fits. The type also keys the
 * registrations of an [EventBus].
 */
class CharCasts {
    companion object {
        @JvmStatic
        fun toCharChecked(value: Long): Char {
            // Only the low 16 bits survive; e.g. 65601 becomes 'A' (code 65), so the check is
            // false for anything outside 0..65535.
            val c = value.toInt().toChar()
            e_2.e("Out of range: %s", value, c.code.toLong() == value)
            return c
        }
    }
}

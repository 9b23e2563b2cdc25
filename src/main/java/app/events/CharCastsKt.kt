package app.events

import com.google.common.base.Preconditions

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
            Preconditions.checkArgument(c.code.toLong() == value, "Out of range: %s", value)
            return c
        }
    }
}

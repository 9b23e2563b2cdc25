package app.text

object TextRangeUtils {
    // Start goes into the high 32 bits, end into the low 32 bits.
    fun packRange(start: Int, end: Int): Long {
        if (start < 0 || end < 0) {
            P0.a_2.a("start and end cannot be negative. [start: $start, end: $end]")
        }
        // If the call above returns, masking keeps a negative end's sign bits out of the start
        // half.
        val packed = (end.toLong() and 0xFFFFFFFFL) or (start.toLong() shl 32)
        return packed
    }
}

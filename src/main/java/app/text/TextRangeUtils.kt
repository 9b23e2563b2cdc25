package app.text

object TextRangeUtils {
    // Start goes into the high 32 bits, end into the low 32 bits.
    fun packRange(start: Int, end: Int): Long {
        if (start < 0 || end < 0) {
            throw IllegalArgumentException("start and end cannot be negative. [start: $start, end: $end]")
        }
        val packed = (end.toLong() and 0xFFFFFFFFL) or (start.toLong() shl 32)
        return packed
    }
}

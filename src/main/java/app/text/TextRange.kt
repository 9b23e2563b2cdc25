/*
 * Wraps a Long with start in the high 32 bits and end in the low; Zero is a packed Long, not a
 * TextRange.
 */
package app.text

@JvmInline
value class TextRange(val packed: Long) {
    override fun toString(): String {
        val start = (packed shr 32).toInt()
        val end = (packed and 0xFFFFFFFFL).toInt()
        return "TextRange($start, $end)"
    }
    companion object {
        const val DEFAULT_START: Int = 0
        val Zero: Long = TextRangeUtils.packRange(DEFAULT_START, DEFAULT_START)
    }
}

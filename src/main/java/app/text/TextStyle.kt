/*
 * Holds a text style as span, paragraph and optional platform parts, with equality and hashing
 * over all three. The shorter constructors fill unset slots with null, 0 or Int.MIN_VALUE, and the
 * two-part constructor derives the platform part from the paragraph's platformStyle. merge and
 * withColor combine parts through the span and paragraph merges and rebuild with that two-part
 * constructor, while TextStyleResolver later swaps unset values for concrete defaults.
 */
package app.text

class TextStyle(
    val spanStyle: TextStyleSpan,
    val paragraphStyle: TextStyleParagraph,
    val platformStyle: TextStylePlatform?,
) {
    /**
     * A platform part exists only when the paragraph has a platformStyle, so a style built this
     * way carries none the paragraph lacks.
     */
    constructor(spanStyle: TextStyleSpan, paragraphStyle: TextStyleParagraph) : this(
        spanStyle,
        paragraphStyle,
        paragraphStyle.platformStyle?.let { TextStylePlatform(it) },
    )

    /**
     * Only color, size, weight, family, letter spacing, alignment and line height are settable;
     * the other span and paragraph slots get null, 0 or Int.MIN_VALUE, and a null textAlign
     * becomes Int.MIN_VALUE.
     */
    constructor(
        color: Long = h0.Y_2.i,
        fontSize: Long,
        fontWeight: N0.p_2?,
        fontFamily: N0.w_2? = null,
        letterSpacing: Long = V0.s_2.c,
        textAlign: U0.h_2? = null,
        lineHeight: Long = V0.s_2.c,
    ) : this(
        TextStyleSpan(
            color, fontSize, fontWeight, null, null, fontFamily, null, letterSpacing,
            null, null, null, h0.Y_2.i, null, null
        ),
        TextStyleParagraph(
            textAlign?.a ?: Int.MIN_VALUE, Int.MIN_VALUE, lineHeight, null, null, null, 0, Int.MIN_VALUE, null
        ),
        null,
    )

    /**
     * Not stored; computed from spanStyle.foreground on every read.
     */
    val color: Long
        get() = spanStyle.foreground.b()
    /**
     * The result takes its platform part from the merged paragraph, so neither this.platformStyle
     * nor other.platformStyle is copied directly.
     */
    fun merge(other: TextStyle?): TextStyle {
        // Uses equals, so any style equal to Default, not only that instance, returns this
        // unchanged.
        if (other == null || other == Default) {
            return this
        }
        return TextStyle(
            spanStyle.merge(other.spanStyle),
            paragraphStyle.merge(other.paragraphStyle),
        )
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle) return false
        if (spanStyle != other.spanStyle) return false
        if (paragraphStyle != other.paragraphStyle) return false
        if (platformStyle != other.platformStyle) return false
        return true
    }
    /**
     * Mirrors equals over the same three parts; a null platformStyle hashes to 0 through Kotlin's
     * nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = spanStyle.hashCode()
        result = 31 * result + paragraphStyle.hashCode()
        result = 31 * result + platformStyle.hashCode()
        return result
    }
    override fun toString(): String {
        return "TextStyle(" +
                "color=${h0.Y_2.i(color)}, " +
                "brush=${spanStyle.foreground.d()}, " +
                "alpha=${spanStyle.foreground.a()}, " +
                "fontSize=${V0.s_2.d(spanStyle.fontSize)}, " +
                "fontWeight=${spanStyle.fontWeight}, " +
                "fontStyle=${spanStyle.fontStyle}, " +
                "fontSynthesis=${spanStyle.fontSynthesis}, " +
                "fontFamily=${spanStyle.fontFamily}, " +
                "fontFeatureSettings=${spanStyle.fontFeatureSettings}, " +
                "letterSpacing=${V0.s_2.d(spanStyle.letterSpacing)}, " +
                "baselineShift=${spanStyle.baselineShift}, " +
                "textGeometricTransform=${spanStyle.textGeometricTransform}, " +
                "localeList=${spanStyle.localeList}, " +
                "background=${h0.Y_2.i(spanStyle.background)}, " +
                "textDecoration=${spanStyle.textDecoration}, " +
                "shadow=${spanStyle.shadow}, " +
                "drawStyle=${spanStyle.drawStyle}, " +
                "textAlign=${U0.h_2.a(paragraphStyle.textAlign)}, " +
                "textDirection=${U0.j_2.a(paragraphStyle.textDirection)}, " +
                "lineHeight=${V0.s_2.d(paragraphStyle.lineHeight)}, " +
                "textIndent=${paragraphStyle.textIndent}, " +
                "platformStyle=${platformStyle}, " +
                "lineHeightStyle=${paragraphStyle.lineHeightStyle}, " +
                "lineBreak=${U0.e_2.a(paragraphStyle.lineBreak)}, " +
                "hyphens=${U0.d_2.a(paragraphStyle.hyphens)}, " +
                "textMotion=${paragraphStyle.textMotion}" +
                ")"
    }
    companion object {
        /**
         * Built with every slot in its unset form, so merge treats it, or any style equal to it,
         * as a no-op.
         */
        val Default: TextStyle = TextStyle(
            spanStyle = TextStyleSpan(
                h0.Y_2.i, V0.s_2.c, null, null, null, null, null, V0.s_2.c,
                null, null, null, h0.Y_2.i, null, null
            ),
            paragraphStyle = TextStyleParagraph(
                Int.MIN_VALUE, Int.MIN_VALUE, V0.s_2.c, null, null, null, 0, Int.MIN_VALUE, null
            ),
            platformStyle = null,
        )
        // Returns the same instance when the color change leaves both styles untouched.
        fun withColor(style: TextStyle, color: Long): TextStyle {
            val spanStyle = TextStyleSpans.merge(
                style.spanStyle, color, null, Float.NaN, V0.s_2.c, null, null, null, null, null,
                V0.s_2.c, null, null, null, h0.Y_2.i, null, null, null
            )
            // These paragraph arguments match Default's paragraph exactly, so on this side color
            // is the only input that differs from Default.
            val paragraphStyle = TextStyleParagraphs.merge(
                style.paragraphStyle, Int.MIN_VALUE, Int.MIN_VALUE, V0.s_2.c, null, null, null, 0, Int.MIN_VALUE, null
            )
            // Compares by identity, so a new TextStyle is built whenever either merge returns
            // another object, even an equal one, and it takes its platform part from the
            // paragraph.
            return if (style.spanStyle === spanStyle && style.paragraphStyle === paragraphStyle) style
            else TextStyle(spanStyle, paragraphStyle)
        }
    }
}

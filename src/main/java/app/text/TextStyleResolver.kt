/*
 * Produces a fully specified TextStyle by replacing each unset span and paragraph value with a
 * concrete default, using the layout direction only to settle textDirection. Nulls take fixed
 * fallback objects, sizes and spacings with zero unit bits take the TextStyleSpans or
 * TextStyleParagraphs defaults, and Int.MIN_VALUE sentinels take fixed codes. Locale lists come
 * from the platform default through a shared cache, and both platform styles and lineHeightStyle
 * pass through unchanged.
 */
package app.text

import android.os.LocaleList

object TextStyleResolver {
    fun resolveDefaults(style: TextStyle, direction: V0.q_2): TextStyle {
        val span = style.spanStyle
        // Unset span values fall back to their defaults; a size with no unit bits is unset.
        val foreground = span.foreground.e(SpanStyleLambda(0))
        // A fontSize of 0L has no bits in 0xff00000000L and becomes DefaultFontSize, while any
        // value with a bit set there is kept.
        val fontSize = if ((span.fontSize and 0xff00000000L) == 0L) TextStyleSpans.DefaultFontSize else span.fontSize
        val fontWeight = span.fontWeight ?: N0.p_2.d
        val fontStyle = N0.n_2(span.fontStyle?.a ?: 0)
        val fontSynthesis = N0.o_2(span.fontSynthesis?.a ?: 65535)
        val fontFamily = span.fontFamily ?: N0.f_2.a
        val fontFeatureSettings = span.fontFeatureSettings ?: ""
        val letterSpacing =
            if ((span.letterSpacing and 0xff00000000L) == 0L) TextStyleSpans.DefaultLetterSpacing else span.letterSpacing
        val baselineShift = U0.a_2(span.baselineShift?.a ?: 0.0f)
        val textGeometricTransform = span.textGeometricTransform ?: U0.m.c
        // Locking on cache.c makes the check of cache.a and the update of both cache.a and cache.b
        // happen together, so threads running this block never see a list paired with the wrong
        // source.
        val localeList = span.localeList ?: run {
            // The platform locales are cached until the default list changes.
            val cache = Q0.d_2.a
            val platformLocales = LocaleList.getDefault()
            synchronized(cache.c) {
                val cached = cache.b
                // A hit needs the very same LocaleList object, not an equal one, so a new default
                // list forces a rebuild.
                if (cached != null && platformLocales === cache.a) {
                    cached
                } else {
                    val size = platformLocales.size()
                    val locales = ArrayList<Q0.b_2>(size)
                    for (index in 0 until size) {
                        locales.add(Q0.b_2(platformLocales.get(index)))
                    }
                    val current = Q0.c_2(locales)
                    cache.a = platformLocales
                    cache.b = current
                    current
                }
            }
        }
        // A background equal to 16L is treated as unset.
        val background = if (span.background == 16L) TextStyleSpans.DefaultBackground else span.background
        val textDecoration = span.textDecoration ?: U0.i_2.b
        val shadow = span.shadow ?: h0.w0_2.d
        val drawStyle = span.drawStyle ?: j0.g_2.b
        val resolvedSpan = TextStyleSpan(
            foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
            letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration,
            shadow, drawStyle
        )

        val paragraph = style.paragraphStyle
        // An unset alignment resolves to 5, and an unset hyphens value below resolves to 1.
        val textAlign = if (paragraph.textAlign == Int.MIN_VALUE) 5 else paragraph.textAlign
        var textDirection = paragraph.textDirection
        // A direction of 3 or an unset one follows the layout direction.
        if (textDirection == 3) {
            // With textDirection 3, ordinal 1 gives 5; left unset, ordinal 1 gives 2; any ordinal
            // above 1 throws.
            textDirection = when (direction.ordinal) {
                0 -> 4
                1 -> 5
                else -> throw NoWhenBranchMatchedException()
            }
        } else if (textDirection == Int.MIN_VALUE) {
            textDirection = when (direction.ordinal) {
                0 -> 1
                1 -> 2
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val lineHeight =
            if ((paragraph.lineHeight and 0xff00000000L) == 0L) TextStyleParagraphs.DefaultLineHeight else paragraph.lineHeight
        val textIndent = paragraph.textIndent ?: U0.n_2.c
        // Here 0, not Int.MIN_VALUE, marks an unset line break.
        val lineBreak = if (paragraph.lineBreak == 0) U0.e_2.b else paragraph.lineBreak
        val hyphens = if (paragraph.hyphens == Int.MIN_VALUE) 1 else paragraph.hyphens
        val textMotion = paragraph.textMotion ?: U0.o_2.c
        val resolvedParagraph = TextStyleParagraph(
            textAlign, textDirection, lineHeight, textIndent, paragraph.platformStyle,
            paragraph.lineHeightStyle, lineBreak, hyphens, textMotion
        )
        return TextStyle(resolvedSpan, resolvedParagraph, style.platformStyle)
    }
}

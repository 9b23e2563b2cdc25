/*
 * Holds a visibility rate with the view and visible-area rectangles. empty is a getter, so each
 * read builds a new zero-rate instance, and changing one never affects another.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk

import android.graphics.Rect

class InViewRateAndRect(
        var currentInViewRate: Float,
        var targetViewRect: Rect,
        var appVisibleRect: Rect
) {
    companion object {
        val empty: InViewRateAndRect
            get() = InViewRateAndRect(0f, Rect(), Rect())
    }
}

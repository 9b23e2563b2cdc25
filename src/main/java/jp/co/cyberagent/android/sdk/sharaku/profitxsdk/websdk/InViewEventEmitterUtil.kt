/*
 * Measures how much of a view is on screen. calcInViewRateAndRect finds the hosting Activity,
 * takes the view's rectangle from getTargetViewRect and the content area's global visible
 * rectangle, and reports the share of the view's area inside that area. isInView and isOutView
 * compare such a rate against a threshold and are exact complements, so for any pair exactly one
 * of them is true.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

object InViewEventEmitterUtil {

    /**
     * targetViewの表示率、targetViewのRect、アプリの可視領域のRectを返す
     * @see InViewRateAndRect
     */
    fun calcInViewRateAndRect(targetView: View?): InViewRateAndRect {
        if (targetView == null) return InViewRateAndRect.empty

        // Walks the ContextWrapper chain through baseContext until an Activity appears, so a view
        // inflated with a wrapped context still finds its Activity. A chain that ends in a
        // non-wrapper context leaves activity null.
        var context: Context = targetView.context!!
        var activity: Activity? = null
        while (context is ContextWrapper) {
            if (context is Activity) {
                activity = context
                break
            }
            context = context.baseContext
        }
        // No Activity, or an Activity without a window, yields the empty result with rate 0.
        activity ?: return InViewRateAndRect.empty
        activity.window ?: return InViewRateAndRect.empty
        val activityView = activity.findViewById<ViewGroup>(android.R.id.content)

        val targetViewRect = getTargetViewRect(targetView)

        val appVisibleRect = Rect()
        activityView.getGlobalVisibleRect(appVisibleRect)
        // 面積比を求める
        val rate = run {
            // The area is computed in float so that large sizes cannot overflow Int. A zero width
            // or height gives rate 0.
            val baseArea = targetViewRect.width() * targetViewRect.height().toFloat()
            if (baseArea == 0f) return@run 0f

            // Copy first, because Rect.intersect overwrites its receiver. Example: target
            // (0,1800)-(100,2000) against visible (0,0)-(1080,1920) intersects to
            // (0,1800)-(100,1920), so rate = 100*120 / (100*200) = 0.6.
            val intersectRect = Rect(targetViewRect)
            if (!intersectRect.intersect(appVisibleRect)) return@run 0f
            (intersectRect.width() * intersectRect.height().toFloat()) / baseArea
        }

        // A zero rate returns the empty result, so callers get empty rectangles rather than the
        // measured ones.
        return if (rate == 0f) { InViewRateAndRect.empty } else { InViewRateAndRect(rate, targetViewRect, appVisibleRect) }
    }

    /**
     * Uses the view's position in its window plus its current width and height. A view not yet
     * laid out has size 0 and so yields an empty rectangle.
     */
    fun getTargetViewRect(targetView: View): Rect {
        val rect = Rect()
        val intArray = IntArray(2)
        targetView.getLocationInWindow(intArray)
        val width = targetView.width.toFloat()
        val height = targetView.height.toFloat()
        val x = intArray[0]
        val y = intArray[1]
        rect.set(x, y, (x + width).toInt(), (y + height).toInt())
        return rect
    }

    /**
     * The comparison is strictly greater: with rateOfArea 0.5, a rate of exactly 0.5 counts as out
     * of view, not in view.
     */
    fun isInView(currentInViewRate: Float, rateOfArea: Float): Boolean {
        return currentInViewRate > rateOfArea
    }

    fun isOutView(currentInViewRate: Float, rateOfArea: Float): Boolean {
        return currentInViewRate <= rateOfArea
    }

}

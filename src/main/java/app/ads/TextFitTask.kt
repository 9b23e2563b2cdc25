/*
 * Measures the text's pixel width with the input view's paint. It uses fittedWidth as the left
 * margin when the text is narrower than the view and fallbackWidth otherwise, then sets the text.
 */
package app.ads

import android.graphics.Rect

import com.fenbevik.roulette.views.MainActivity

class TextFitTask(
    val activity: MainActivity,
    val text: String,
    val fittedWidth: Float,
    val fallbackWidth: Float
) : Runnable {
    override fun run() {
        val bounds = Rect()
        val textView = activity.binding.tvInput
        textView.paint.getTextBounds(text, 0, text.length, bounds)
        val width = bounds.right - bounds.left
        val margin = if (width < textView.width) fittedWidth else fallbackWidth
        activity.setLeftMargin(margin.toInt())
        textView.text = text
    }
}

package ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Window insets for the screens drawn edge to edge.
 */
object ViewUtils {
    /**
     * Sets the view's top and bottom padding whenever insets arrive: a given value is used as it
     * is, a null side takes the system bar inset (status bar on top, navigation bar at the bottom).
     */
    fun applyInsets(view: View, top: Int?, bottom: Int?) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, top ?: bars.top, v.paddingRight, bottom ?: bars.bottom)
            insets
        }
    }
}

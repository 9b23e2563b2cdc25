package ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fenbevik.roulette.R

/**
 * View helpers the screens share: window insets for the screens drawn edge to edge, keyboard,
 * visibility and closing a screen that slid up.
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

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Closes a screen that was opened sliding up, sliding it back down. */
    fun finishWithAnimation(activity: Activity) {
        activity.finish()
        activity.overridePendingTransition(0, R.anim.slide_down)
    }

    /** Underlines the whole current text of a link. */
    fun underline(textView: TextView) {
        val text = textView.text.toString()
        textView.text = SpannableString(text).apply { setSpan(UnderlineSpan(), 0, text.length, 0) }
    }

    /** Transparent system bars whose icons follow the night mode (premium screens, web pages). */
    fun defaultStatusBarStyle(activity: Activity): SystemBarStyle =
        SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
}

package app.roulette.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.fenbevik.roulette.extensions.hideKeyBoard
import com.fenbevik.roulette.views.activities.AddRouletteActivity

/**
 * Done on the keyboard of the roulette's name closes the keyboard and leaves the field.
 */
class EditorActionHandler(private val activity: AddRouletteActivity) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v.hideKeyBoard()
            activity.binding.layoutTitleToolbar.tvInput.clearFocus()
        }
        return false
    }
}

package app.callbacks

import app.ads.BaseActivity
import com.fenbevik.roulette.views.activities.AddRouletteActivity
import ui.ViewUtils

/**
 * Function whose behaviour is selected by [kind]. Kind 0 is the discard button of the roulette
 * editor's confirm dialog: it leaves without saving. Other kinds close the premium snackbar of a
 * list screen when its time is up or it is swiped away.
 */
class DismissCallback(private val target: Any, private val kind: Int = 0) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as AddRouletteActivity
                activity.isDialogShown = false
                ViewUtils.hideKeyboard(activity.binding.root)
                ViewUtils.finishWithAnimation(activity)
            }
            else -> (target as BaseActivity).snackbar?.dismiss()
        }
    }
}

package app.callbacks

import com.fenbevik.roulette.views.activities.AddRouletteActivity
import ui.ViewUtils

/**
 * Function whose behaviour is selected by [kind]. Kind 0 is the discard button of the roulette
 * editor's confirm dialog: it leaves without saving. Other kinds belong to the screens that pass
 * them (BackgroundMusicActivity passes 2 for its snackbar's dismissal).
 */
class DismissCallback(private val owner: Any, private val kind: Int = 0) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = owner as AddRouletteActivity
                activity.isDialogShown = false
                ViewUtils.hideKeyboard(activity.binding.root)
                ViewUtils.finishWithAnimation(activity)
            }
            else -> Unit
        }
    }
}

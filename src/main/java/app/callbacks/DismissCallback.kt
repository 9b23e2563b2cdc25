package app.callbacks

import app.ads.BaseActivity

/**
 * Closes the premium snackbar of a list screen when its time is up or it is swiped away.
 */
class DismissCallback(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as BaseActivity).snackbar?.dismiss()
    }
}

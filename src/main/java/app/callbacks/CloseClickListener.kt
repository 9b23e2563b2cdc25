package app.callbacks

import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity

/**
 * Close of the new premium screen (kind 1, the only kind the app uses): the screen finishes, and
 * when it was opened as an offer it fades out.
 */
class CloseClickListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = target as NewPremiumActivity
        activity.finish()
        if (activity.isPremiumOffer) {
            activity.overridePendingTransition(0, R.anim.fade_out)
        }
    }
}

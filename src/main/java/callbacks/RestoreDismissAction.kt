package callbacks

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity

/**
 * Kind 4 (the only kind the app uses): the restore-succeeded dialog of the new premium screen was
 * closed, so the screen finishes with the premium result.
 */
class RestoreDismissAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as NewPremiumActivity).completePurchase()
    }
}

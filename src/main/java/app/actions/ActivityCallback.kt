package app.actions

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity

/**
 * Kind 5 (the only kind the app uses): the purchase-completed dialog of the new premium screen was
 * closed, so the screen finishes with the premium result.
 */
class ActivityCallback(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as NewPremiumActivity).completePurchase()
    }
}

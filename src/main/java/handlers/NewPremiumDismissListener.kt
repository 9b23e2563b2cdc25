package handlers

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity

/**
 * Kind 4 (the only kind the app uses): the prices were asked for. On the UI thread the screen shows
 * the stored prices again and keeps the plan that is chosen, without logging it as a choice.
 */
class NewPremiumDismissListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = target as NewPremiumActivity
        activity.runOnUiThread {
            activity.refreshPrices()
            activity.selectPlan(activity.getSelectedPlan(), false)
        }
    }
}

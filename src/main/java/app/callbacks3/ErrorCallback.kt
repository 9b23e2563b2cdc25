package app.callbacks3

import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity

/**
 * The prices were asked for: on the UI thread the paywall shows the stored prices again and keeps
 * the plan that is chosen, without logging it as a choice.
 */
class ErrorCallback(private val activity: PremiumPaywallActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread {
            activity.populateViews()
            activity.updatePlanSelection(activity.selectedPlan, false)
        }
    }
}

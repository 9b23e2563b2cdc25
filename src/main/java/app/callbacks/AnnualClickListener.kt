package app.callbacks

import analytics.PlanType
import android.view.View
import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity

/**
 * Kind 2 (the only kind the app uses): a tap on the paywall's annual plan chooses it.
 */
class AnnualClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as PremiumPaywallActivity).updatePlanSelection(PlanType.ANNUAL, true)
    }
}

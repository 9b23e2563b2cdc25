package l7

import analytics.AnalyticsEvent
import android.view.View
import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity

/**
 * Kind 1 (the only kind the app uses): the paywall's purchase button. The tap is logged with the
 * chosen plan and how far the page was scrolled (a page that cannot scroll counts as fully seen),
 * then the chosen plan is asked for.
 */
class PurchaseClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = target as PremiumPaywallActivity
        activity.analytics.logEvent(AnalyticsEvent.paywall_purchase_tapped, activity.buildAnalyticsBundle().apply {
            putString("plan_type", activity.planTypeName())
            putLong("max_scroll_depth", if (activity.scrollable) activity.maxScrollDepth.toLong() else 100L)
            putBoolean("is_scrollable", activity.scrollable)
        })
        activity.billingHelper?.handleAction("REQUEST_PURCHASE", activity.selectedPlan)
    }
}

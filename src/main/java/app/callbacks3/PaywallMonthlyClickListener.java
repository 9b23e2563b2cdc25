/*
 * Click handler that selects the monthly plan on the premium paywall by calling
 * updatePlanSelection with MONTHLY and true.
 */
package app.callbacks3;

import android.view.View;

import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity;

import analytics.PlanType;

public final class PaywallMonthlyClickListener implements View.OnClickListener {
    public final PremiumPaywallActivity activity;

    public PaywallMonthlyClickListener(PremiumPaywallActivity premiumPaywallActivity) {
        this.activity = premiumPaywallActivity;
    }

    @Override
    public final void onClick(View view) {
        int marker = PremiumPaywallActivity.INIT_MARKER;
        PlanType plan = PlanType.MONTHLY;
        // The same method and flag that the other paywall plan listeners use with their own plan.
        activity.updatePlanSelection(plan, true);
    }
}

/*
 * Click handler that selects the one-time (lifetime) plan on the premium paywall by calling
 * updatePlanSelection with ONETIME and true.
 */
package app.callbacks3;

import android.view.View;

import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity;

import analytics.PlanType;

public final class PaywallOneTimeClickListener implements View.OnClickListener {
    public final PremiumPaywallActivity activity;

    public PaywallOneTimeClickListener(PremiumPaywallActivity premiumPaywallActivity) {
        this.activity = premiumPaywallActivity;
    }

    @Override
    public final void onClick(View view) {
        int marker = PremiumPaywallActivity.INIT_MARKER;
        PlanType plan = PlanType.ONETIME;
        // The same method and flag that the other paywall plan listeners use with their own plan.
        activity.updatePlanSelection(plan, true);
    }
}

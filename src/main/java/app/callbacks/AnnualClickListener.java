package app.callbacks;

import android.view.View;

import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity;

import analytics.PlanType;

/**
 * Kind 2 (the only kind the app uses): a tap on the paywall's annual plan chooses it.
 */
public final class AnnualClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AnnualClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((PremiumPaywallActivity) this.target).updatePlanSelection(PlanType.ANNUAL, true);
    }
}

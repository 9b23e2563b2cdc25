/*
 * Click handler that selects the annual plan on the new premium screen by calling selectPlan with
 * ANNUAL and true.
 */
package app.callbacks3;

import android.view.View;

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;

import analytics.PlanType;

public final class NewPremiumAnnualClickListener implements View.OnClickListener {
    public final NewPremiumActivity activity;

    public NewPremiumAnnualClickListener(NewPremiumActivity newPremiumActivity) {
        this.activity = newPremiumActivity;
    }

    @Override
    public final void onClick(View view) {
        int marker = NewPremiumActivity.INIT_MARKER;
        PlanType plan = PlanType.ANNUAL;
        // The same call, with the same flag, that the other plan listeners make with their own
        // plan.
        activity.selectPlan(plan, true);
    }
}

/*
 * Click handler that selects the monthly plan on the new premium screen by calling selectPlan with
 * MONTHLY and true.
 */
package app.callbacks3;

import android.view.View;

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;

import analytics.PlanType;

public final class NewPremiumMonthlyClickListener implements View.OnClickListener {
    public final NewPremiumActivity activity;

    public NewPremiumMonthlyClickListener(NewPremiumActivity newPremiumActivity) {
        this.activity = newPremiumActivity;
    }

    @Override
    public final void onClick(View view) {
        int marker = NewPremiumActivity.INIT_MARKER;
        PlanType plan = PlanType.MONTHLY;
        // The same call, with the same flag, that the other plan listeners make with their own
        // plan.
        activity.selectPlan(plan, true);
    }
}

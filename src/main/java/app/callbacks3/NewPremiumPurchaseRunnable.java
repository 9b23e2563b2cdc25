/*
 * Acts on a purchase result on the new premium screen's UI thread, posted there by
 * NewPremiumProgressListener. Only result code 2 does anything. It logs either a trial start or a
 * completed purchase with the plan name, then calls AppExtensions.notifyPurchased, and finally
 * shows the completion dialog.
 */
package app.callbacks3;

import com.fenbevik.roulette.R;
import android.os.Bundle;

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.AppExtensions;
import analytics.DialogHelpersKt;
import analytics.PlanType;
import com.fenbevik.roulette.common.PurchaseState;

import app.actions.ActivityCallback;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

public final class NewPremiumPurchaseRunnable implements Runnable {
    public final NewPremiumActivity activity;
    public final int resultCode;

    public NewPremiumPurchaseRunnable(int resultCode, NewPremiumActivity newPremiumActivity) {
        this.resultCode = resultCode;
        this.activity = newPremiumActivity;
    }

    @Override
    public final void run() {
        int marker = NewPremiumActivity.INIT_MARKER;
        PurchaseState[] states = PurchaseState.values();
        // 2: the purchase went through
        if (this.resultCode == 2) {
            NewPremiumActivity activity = this.activity;
            // The selected plan is read once for the trial check; the name mapping below reads it
            // again.
            PlanType plan = activity.getSelectedPlan();
            int ordinal = activity.getSelectedPlan().ordinal();
            String planType;
            // The same ordinal mapping as the purchase button: 0 gives monthly, 1 yearly and 2
            // lifetime. Any other value throws before any event, notification or dialog.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    planType = "lifetime";
                } else {
                    planType = "yearly";
                }
            } else {
                planType = "monthly";
            }
            // An annual plan with one or more free trial days counts as a trial start and is
            // logged without plan_type. Every other success logs paywall_purchased with the plan
            // name. Example: annual with 3 trial days logs trial_started; annual with 0 logs
            // paywall_purchased with yearly.
            if (plan == PlanType.ANNUAL && activity.getAnnualPricePlan().getFreeTrialDay() > 0) {
                activity.getAnalytics().logEvent(AnalyticsEvent.trial_started, activity.createAnalyticsBundle());
            } else {
                Analytics analytics = activity.getAnalytics();
                AnalyticsEvent event = AnalyticsEvent.paywall_purchased;
                Bundle bundle = activity.createAnalyticsBundle();
                bundle.putString("plan_type", planType);
                Unit unit = Unit.INSTANCE;
                analytics.logEvent(event, bundle);
            }
            // Runs after the analytics event and before the dialog, whichever event was logged.
            AppExtensions.notifyPurchased(activity);
            // The dialog has no title and shows the purchase-completed string; its callback is an
            // ActivityCallback built from this activity with 5.
            DialogHelpersKt.showMessageDialog(activity, null, activity.getString(R.string.purchase_completed_message), new ActivityCallback(activity, 5));
        }
    }
}

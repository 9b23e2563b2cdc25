/*
 * Acts on a purchase result on the premium paywall. Only result code 2 does anything. It logs
 * either a trial start or a completed purchase with the plan name, calls
 * AppExtensions.notifyPurchased, and then shows the completion dialog with a PaywallSupplier
 * callback.
 */
package app.callbacks3;

import com.fenbevik.roulette.R;
import android.os.Bundle;

import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.AppExtensions;
import analytics.DialogHelpersKt;
import analytics.PlanType;
import com.fenbevik.roulette.common.PurchaseState;

import app.callbacks.PaywallSupplier;

import kotlin.Unit;

public final class PaywallPurchaseRunnable implements Runnable {
    public final PremiumPaywallActivity activity;
    public final int resultCode;

    public PaywallPurchaseRunnable(int resultCode, PremiumPaywallActivity premiumPaywallActivity) {
        this.resultCode = resultCode;
        this.activity = premiumPaywallActivity;
    }

    @Override
    public final void run() {
        int marker = PremiumPaywallActivity.INIT_MARKER;
        PurchaseState[] states = PurchaseState.values();
        // 2: the purchase went through
        if (this.resultCode == 2) {
            PremiumPaywallActivity activity = this.activity;
            // The plan name comes from the activity's planTypeName, so the mapping from plan to
            // name lives there.
            String planType = activity.planTypeName();
            // An annual plan with one or more free trial days counts as a trial start and is
            // logged without plan_type. Every other success logs paywall_purchased with the name
            // from above. Example: annual with 0 trial days logs paywall_purchased.
            if (activity.getSelectedPlan() == PlanType.ANNUAL && activity.getAnnualPlan().getFreeTrialDay() > 0) {
                activity.getAnalytics().logEvent(AnalyticsEvent.trial_started, activity.buildAnalyticsBundle());
            } else {
                Analytics analytics = activity.getAnalytics();
                AnalyticsEvent event = AnalyticsEvent.paywall_purchased;
                Bundle bundle = activity.buildAnalyticsBundle();
                bundle.putString("plan_type", planType);
                Unit unit = Unit.INSTANCE;
                analytics.logEvent(event, bundle);
            }
            AppExtensions.notifyPurchased(activity);
            // The dialog is shown only after notifyPurchased; it has no title and its callback is
            // a PaywallSupplier built from the activity with 1.
            DialogHelpersKt.showMessageDialog(activity, null, activity.getString(R.string.purchase_completed_message), new PaywallSupplier(activity, 1));
        }
    }
}

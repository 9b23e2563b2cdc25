/*
 * Handles the purchase button on the new premium screen. It logs paywall_purchase_tapped with the
 * plan name, the deepest scroll step reached and whether the page scrolls, then asks the
 * PurchaseManager to buy the selected plan. The scroll figures come from fields that
 * NewPremiumLayoutListener and NewPremiumScrollListener fill on the activity.
 */
package app.callbacks3;

import android.os.Bundle;
import android.view.View;

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.PurchaseManager;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

public final class NewPremiumPurchaseClickListener implements View.OnClickListener {
    public final NewPremiumActivity activity;

    public NewPremiumPurchaseClickListener(NewPremiumActivity newPremiumActivity) {
        this.activity = newPremiumActivity;
    }

    @Override
    public final void onClick(View view) {
        int marker = NewPremiumActivity.INIT_MARKER;
        NewPremiumActivity activity = this.activity;
        int ordinal = activity.getSelectedPlan().ordinal();
        String planType;
        // Maps the plan's enum position to a name: 0 gives monthly, 1 gives yearly and 2 gives
        // lifetime. Any other position throws before anything is logged, so adding a plan constant
        // needs a branch here.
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
        Analytics analytics = activity.getAnalytics();
        AnalyticsEvent event = AnalyticsEvent.paywall_purchase_tapped;
        Bundle bundle = activity.createAnalyticsBundle();
        bundle.putString("plan_type", planType);
        Unit unit = Unit.INSTANCE;
        // A page that cannot scroll counts as fully seen
        bundle.putLong("max_scroll_depth", activity.isScrollable ? activity.maxScrollDepth : 100);
        bundle.putBoolean("is_scrollable", activity.isScrollable);
        // Example: a scrollable page read to 75 percent logs max_scroll_depth 75 and is_scrollable
        // true.
        analytics.logEvent(event, bundle);
        PurchaseManager purchaseManager = activity.priceLoader;
        // While priceLoader is null the purchase request is skipped, but the analytics event above
        // has still been logged.
        if (purchaseManager != null) {
            purchaseManager.handleAction("REQUEST_PURCHASE", activity.getSelectedPlan());
        }
    }
}

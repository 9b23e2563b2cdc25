/*
 * Handles the restore button on the premium paywall by asking the activity's PurchaseManager to
 * restore earlier purchases.
 */
package app.callbacks3;

import android.view.View;

import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity;

import analytics.PurchaseManager;

public final class PaywallRestoreClickListener implements View.OnClickListener {
    public final PremiumPaywallActivity activity;

    public PaywallRestoreClickListener(PremiumPaywallActivity premiumPaywallActivity) {
        this.activity = premiumPaywallActivity;
    }

    @Override
    public final void onClick(View view) {
        // billingHelper is read on each click, so a manager assigned after this listener was
        // created is still used.
        PurchaseManager purchaseManager = activity.billingHelper;
        // A tap before the purchase manager exists is ignored; restore takes no plan.
        if (purchaseManager != null) {
            purchaseManager.handleAction("RESTORE_PURCHASE");
        }
    }
}

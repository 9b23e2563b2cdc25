package app.callbacks3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity;

import analytics.DialogHelpersKt;
import analytics.PurchaseStatus;

/**
 * The outcome of a purchase on the paywall. A completed purchase is reported through the purchase
 * state (PaywallPurchaseRunnable); a failed one shows the store's error code on the UI thread. A cancelled or
 * pending purchase leaves the screen as it is.
 */
public final class PurchaseAnalyticsCallback implements Function2<PurchaseStatus, String, Unit> {
    public final PremiumPaywallActivity activity;

    public PurchaseAnalyticsCallback(PremiumPaywallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(PurchaseStatus status, String errorCode) {
        PremiumPaywallActivity activity = this.activity;
        if (status == PurchaseStatus.failed) {
            activity.runOnUiThread(() -> DialogHelpersKt.showMessageDialog(activity,
                    activity.getString(R.string.purchase_failed_message, errorCode)));
        }
        return Unit.INSTANCE;
    }
}

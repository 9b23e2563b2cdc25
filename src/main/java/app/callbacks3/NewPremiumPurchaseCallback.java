package app.callbacks3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;

import analytics.DialogHelpersKt;
import analytics.PurchaseStatus;

/**
 * The outcome of a purchase on the new premium screen. A completed purchase is reported through the purchase
 * state (NewPremiumPurchaseRunnable); a failed one shows the store's error code on the UI thread. A cancelled or
 * pending purchase leaves the screen as it is.
 */
public final class NewPremiumPurchaseCallback implements Function2<PurchaseStatus, String, Unit> {
    public final NewPremiumActivity activity;

    public NewPremiumPurchaseCallback(NewPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(PurchaseStatus status, String errorCode) {
        NewPremiumActivity activity = this.activity;
        if (status == PurchaseStatus.failed) {
            activity.runOnUiThread(() -> DialogHelpersKt.showMessageDialog(activity,
                    activity.getString(R.string.purchase_failed_message, errorCode)));
        }
        return Unit.INSTANCE;
    }
}

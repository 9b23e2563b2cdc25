package app.callbacks3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity;

/**
 * The prices were asked for: on the UI thread the paywall shows the stored prices again and keeps
 * the plan that is chosen, without logging it as a choice.
 */
public final class ErrorCallback implements Function0<Unit> {
    public final PremiumPaywallActivity activity;

    public ErrorCallback(PremiumPaywallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        PremiumPaywallActivity activity = this.activity;
        activity.runOnUiThread(() -> {
            activity.populateViews();
            activity.updatePlanSelection(activity.getSelectedPlan(), false);
        });
        return Unit.INSTANCE;
    }
}

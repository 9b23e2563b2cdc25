package app.callbacks;

import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 (a task of the InMobi SDK, absent here) is not built; any other kind finishes the paywall
 * after a purchase.
 */
public final class PaywallSupplier implements Function0<Unit> {
    public final int $id;
    public final Object target;

    public PaywallSupplier(Object activity, int id) {
        this.$id = id;
        this.target = activity;
    }

    @Override
    public final Unit invoke() {
        switch (this.$id) {
            default:
                int stable = PremiumPaywallActivity.INIT_MARKER;
                ((PremiumPaywallActivity) this.target).finishWithPremium();
                return Unit.INSTANCE;
        }
    }
}

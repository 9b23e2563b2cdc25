package app.callbacks;

import runtime.KotlinUnit;

import com.inmobi.media.Aj;
import com.inmobi.media.Zc_2;
import com.fenbevik.roulette.views.activities.settings.PremiumPaywallActivity;

import functions.NoArgFunction;

public final class PaywallSupplier implements NoArgFunction {
    public final int $id;
    public final Object target;

    public PaywallSupplier(Object activity, int id) {
        this.$id = id;
        this.target = activity;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return Aj.a((Zc_2) this.target);
            default:
                int stable = PremiumPaywallActivity.$stable;
                ((PremiumPaywallActivity) this.target).finishWithPremium();
                return KotlinUnit.INSTANCE;
        }
    }
}

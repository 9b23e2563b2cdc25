package app.callbacks;

import runtime.KotlinUnit;

import com.inmobi.media.Rd;
import com.inmobi.media.Z2_2;
import com.inmobi.media.q3_2;
import com.fenbevik.roulette.views.activities.settings.SettingActivity;

import analytics.AppExtensions;

import functions.NoArgFunction;

public final class RdSupplier implements NoArgFunction {
    public final int $id;
    public final Object target;

    public RdSupplier(Object activity, int id) {
        this.$id = id;
        this.target = activity;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        // Three branches: id 0 and id 1 forward to static calls, and every larger id opens the
        // store listing for a SettingActivity.
        switch (this.$id) {
            case 0:
                return Rd.a((Rd) this.target);
            case 1:
                return q3_2.b((Z2_2) this.target);
            default:
                int stable = SettingActivity.$stable;
                AppExtensions.openPlayStoreListing((SettingActivity) this.target, "com.fenbevik.shoppinglist");
                return KotlinUnit.INSTANCE;
        }
    }
}

package app.callbacks;

import runtime.KotlinUnit;

import android.content.Intent;
import android.view.KeyEvent;

import com.inmobi.media.d6_2;
import com.fenbevik.roulette.views.activities.settings.PremiumStatusActivity;

import analytics.AppExtensions;

import functions.NoArgFunction;

public final class PremiumStatusLauncher implements NoArgFunction {
    public final int $id;
    /**
     * Typed as KeyEvent.Callback so one field can hold either target; the branch taken decides the
     * cast.
     */
    public final KeyEvent.Callback target;

    public PremiumStatusLauncher(KeyEvent.Callback androidImpl, int id) {
        this.$id = id;
        this.target = androidImpl;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return d6_2.a((d6_2) this.target);
            default:
                PremiumStatusActivity activity = (PremiumStatusActivity) this.target;
                Intent intent = new Intent(activity, AppExtensions.getPaywallActivity(activity));
                // Tags the paywall visit as entered from the settings screen.
                intent.putExtra("ANALYTIC_SCREEN_INTO_PREMIUM_WALL", "settings");
                activity.purchaseLauncher.launch(intent, null);
                return KotlinUnit.INSTANCE;
        }
    }
}

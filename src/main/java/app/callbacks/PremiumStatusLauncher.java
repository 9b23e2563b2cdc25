package app.callbacks;

import android.content.Intent;
import android.view.KeyEvent;

import com.fenbevik.roulette.views.activities.settings.PremiumStatusActivity;

import analytics.AppExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 (a task of the InMobi SDK, absent here) is not built; any other kind opens the paywall
 * from the premium status screen.
 */
public final class PremiumStatusLauncher implements Function0<Unit> {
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

    @Override
    public final Unit invoke() {
        switch (this.$id) {
            default:
                PremiumStatusActivity activity = (PremiumStatusActivity) this.target;
                Intent intent = new Intent(activity, AppExtensions.getPaywallActivity(activity));
                // Tags the paywall visit as entered from the settings screen.
                intent.putExtra("ANALYTIC_SCREEN_INTO_PREMIUM_WALL", "settings");
                activity.purchaseLauncher.launch(intent, null);
                return Unit.INSTANCE;
        }
    }
}

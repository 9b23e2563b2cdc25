package app.callbacks3;

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;

import app.ads.UiTask;

public final class NewPremiumSubscriptionListener implements fc.l_2 {
    public final NewPremiumActivity activity;

    public NewPremiumSubscriptionListener(NewPremiumActivity newPremiumActivity) {
        this.activity = newPremiumActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean value = (Boolean) obj;
        int marker = NewPremiumActivity.INIT_MARKER;
        NewPremiumActivity activity = this.activity;
        // Posted to the UI thread with the boolean passed unchanged; unboxing throws if null
        // arrives.
        activity.runOnUiThread(new UiTask(value, activity));
        return Qb.G_2.a;
    }
}

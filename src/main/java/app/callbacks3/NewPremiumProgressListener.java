package app.callbacks3;

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;

public final class NewPremiumProgressListener implements fc.l_2 {
    public final NewPremiumActivity activity;

    public NewPremiumProgressListener(NewPremiumActivity newPremiumActivity) {
        this.activity = newPremiumActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int state = (Integer) obj;
        int marker = NewPremiumActivity.INIT_MARKER;
        NewPremiumActivity activity = this.activity;
        // Posted with runOnUiThread because the purchase runnable shows a dialog; unboxing throws
        // on a null state.
        activity.runOnUiThread(new NewPremiumPurchaseRunnable(state, activity));
        return Qb.G_2.a;
    }
}

/*
 * Receives a boolean from a callback and runs a UiTask with it and the activity on the new premium
 * screen's UI thread.
 */
package app.callbacks3;

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;

import app.ads.UiTask;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NewPremiumSubscriptionListener implements Function1<Object, Unit> {
    public final NewPremiumActivity activity;

    public NewPremiumSubscriptionListener(NewPremiumActivity newPremiumActivity) {
        this.activity = newPremiumActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The value arrives boxed. Anything other than a Boolean throws ClassCastException, and
        // null throws on unboxing.
        boolean value = (Boolean) obj;
        int marker = NewPremiumActivity.INIT_MARKER;
        NewPremiumActivity activity = this.activity;
        // runOnUiThread lets the task touch views whichever thread the callback arrives on.
        activity.runOnUiThread(new UiTask(value, activity));
        return Unit.INSTANCE;
    }
}

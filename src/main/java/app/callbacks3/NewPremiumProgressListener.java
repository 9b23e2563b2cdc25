/*
 * Receives a purchase result code and hands it to NewPremiumPurchaseRunnable, which runs on the
 * new premium screen's UI thread.
 */
package app.callbacks3;

import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NewPremiumProgressListener implements Function1<Object, Unit> {
    public final NewPremiumActivity activity;

    public NewPremiumProgressListener(NewPremiumActivity newPremiumActivity) {
        this.activity = newPremiumActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The code arrives boxed. A value that is not an Integer throws ClassCastException, and
        // null throws on unboxing.
        int state = (Integer) obj;
        int marker = NewPremiumActivity.INIT_MARKER;
        NewPremiumActivity activity = this.activity;
        // runOnUiThread lets the handler touch views whichever thread the callback arrives on.
        activity.runOnUiThread(new NewPremiumPurchaseRunnable(state, activity));
        return Unit.INSTANCE;
    }
}

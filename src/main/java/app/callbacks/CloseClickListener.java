package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity;

/**
 * Close of the new premium screen (kind 1, the only kind the app uses): the screen finishes, and
 * when it was opened as an offer it fades out.
 */
public final class CloseClickListener implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public CloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        NewPremiumActivity activity = (NewPremiumActivity) this.target;
        activity.finish();
        if (activity.isPremiumOffer()) {
            activity.overridePendingTransition(0, R.anim.fade_out);
        }
        return Unit.INSTANCE;
    }
}

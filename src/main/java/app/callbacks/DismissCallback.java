package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.fenbevik.roulette.views.activities.AddRouletteActivity;

import app.ads.BaseActivity;
import com.google.android.material.snackbar.Snackbar;
import ui.ViewUtils;

/**
 * Function whose behaviour is selected by kind. Kind 0 is the discard button of the roulette
 * editor's confirm dialog: it leaves without saving. Other kinds close the premium snackbar of a
 * list screen when its time is up or it is swiped away.
 */
public final class DismissCallback implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public DismissCallback(Object target) {
        this(target, 0);
    }

    public DismissCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                AddRouletteActivity activity = (AddRouletteActivity) this.target;
                activity.setDialogShown(false);
                ViewUtils.INSTANCE.hideKeyboard(activity.getBinding().getRoot());
                ViewUtils.INSTANCE.finishWithAnimation(activity);
                break;
            }
            default: {
                Snackbar snackbar = ((BaseActivity) this.target).getSnackbar();
                if (snackbar != null) {
                    snackbar.dismiss();
                }
            }
        }
        return Unit.INSTANCE;
    }
}

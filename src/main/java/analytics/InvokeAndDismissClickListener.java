/*
 * View click listener that invokes the stored action and then dismisses the stored dialog; the
 * action runs first, before this listener closes the dialog.
 */
package analytics;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class InvokeAndDismissClickListener implements View.OnClickListener {
    public final Function0 action;
    public final Dialog dialog;

    public InvokeAndDismissClickListener(Function0 action, Dialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
        this.dialog.dismiss();
    }
}

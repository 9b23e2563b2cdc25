/*
 * Dialog button listener that runs the stored action, then dismisses the clicked dialog; the same
 * happens for whichever button index arrives.
 */
package analytics;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ActionDialogListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public ActionDialogListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.action.invoke();
        dialog.dismiss();
    }
}

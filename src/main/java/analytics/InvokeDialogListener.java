/*
 * Dialog button listener that invokes the stored action and leaves the dialog open, whichever
 * button index is reported.
 */
package analytics;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class InvokeDialogListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public InvokeDialogListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.action.invoke();
    }
}

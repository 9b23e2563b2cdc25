/*
 * Dialog click handler that invokes the stored action before dismissing the dialog it came from,
 * ignoring which button was pressed.
 */
package analytics;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ActionDismissListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public ActionDismissListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.action.invoke();
        dialog.dismiss();
    }
}

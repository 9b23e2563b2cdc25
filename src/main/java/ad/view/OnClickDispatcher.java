/*
 * Click listener whose action depends on the kind given at construction. Kind 0 treats the target
 * as an AdReportDialogController and dismisses the dialog. Any other kind passes the target to the
 * static a method of d_2. The target's type must match the kind, or the cast throws
 * ClassCastException at click time.
 */
package ad.view;

import android.view.View;

public final class OnClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OnClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        AdReportDialogController holder;
        switch (kind) {
            case 0:
                holder = (AdReportDialogController) target;
                // close the dialog view
                holder.dismissDialog();
                break;
            default:
                com.google.android.exoplayer2.ui.d_2 playerControlView = (com.google.android.exoplayer2.ui.d_2) target;
                com.google.android.exoplayer2.ui.d_2.a(playerControlView);
                break;
        }
    }

}

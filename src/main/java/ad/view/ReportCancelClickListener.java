/*
 * Click listener that branches on kind. Kind 0 expects an AdReportDialogView and dismisses the
 * dialog through its callback's holder. Any other kind passes the Callback target and the clicked
 * view to lh.c. The target must match the kind, or the cast fails at click time.
 */
package ad.view;

import android.view.View;

import com.inmobi.media.lh;

import function.Callback;

public final class ReportCancelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ReportCancelClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AdReportDialogView dialogView = (AdReportDialogView) target;
                // Cancel the ad report dialog.
                dialogView.callback.holder.dismissDialog();
                break;
            default:
                Callback block = (Callback) target;
                lh.c(block, v);
                break;
        }
    }

}

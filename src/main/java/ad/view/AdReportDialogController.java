package ad.view;

import android.app.Activity;
import android.os.Build;

import com.five_corp.ad.AdReportDialogActivity;

public final class AdReportDialogController {
    public final AdReportDialogActivity activity;

    public AdReportDialogController(AdReportDialogActivity activity) {
        this.activity = activity;
    }

    public final void dismissDialog() {
        // Close the dialog view.
        Activity activity = this.activity;
        activity.finish();
        // overridePendingTransition has to follow finish to apply to this close. From API 34 it is
        // skipped and the default transition runs.
        if (Build.VERSION.SDK_INT < 34) {
            // Set the no transition animation when the dialog is closed so no animation takes place.
            activity.overridePendingTransition(0, 0);
        }
    }

}

/*
 * Keeps a window's decor view on one fixed set of system UI visibility flags by writing them back
 * each time the system reports a change.
 */
package app.ads.bidding;

import android.view.View;
import android.view.Window;

import com.five_corp.ad.AdReportDialogActivity;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final Window window;

    public ImmersiveModeListener(Window window) {
        this.window = window;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        int reportDialogFlag = AdReportDialogActivity.B;
        /* Reapply the immersive full-screen flags whenever the system UI visibility changes. */
        int UI_OPTIONS = 2822;
        Window window = this.window;
        View view = window.getDecorView();
        // The reported visibility is ignored, so whatever the system just changed is overwritten.
        view.setSystemUiVisibility(UI_OPTIONS);
    }
}

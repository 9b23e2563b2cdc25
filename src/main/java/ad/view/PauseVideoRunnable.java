/*
 * Action that keeps the screen on through the overlay's video view and hides the spinner layout;
 * it is ShowLoadingRunnable without the thumbnail step.
 */
package ad.view;

import android.view.View;

public final class PauseVideoRunnable implements Runnable {

    public final VideoOverlay videoView;

    public PauseVideoRunnable(VideoOverlay videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        videoView.videoView.setKeepScreenOn(true);
        videoView.spinnerLayout.setVisibility(View.GONE);
    }

}

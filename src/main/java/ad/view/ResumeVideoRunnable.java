/*
 * Action that shows the overlay's spinner layout and lets the screen turn off; this is the reverse
 * of PauseVideoRunnable on both counts.
 */
package ad.view;

import android.view.View;

public final class ResumeVideoRunnable implements Runnable {

    public final VideoOverlay videoView;

    public ResumeVideoRunnable(VideoOverlay videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        videoView.videoView.setKeepScreenOn(false);
        videoView.spinnerLayout.setVisibility(View.VISIBLE);
    }

}

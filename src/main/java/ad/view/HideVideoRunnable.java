/*
 * Action run on a VideoOverlay that lets the screen turn off again and takes the spinner layout
 * out of the layout with GONE.
 */
package ad.view;

import android.view.View;

public final class HideVideoRunnable implements Runnable {

    public final VideoOverlay videoView;

    public HideVideoRunnable(VideoOverlay videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        videoView.videoView.setKeepScreenOn(false);
        videoView.spinnerLayout.setVisibility(View.GONE);
    }

}

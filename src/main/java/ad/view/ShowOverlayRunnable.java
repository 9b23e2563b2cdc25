/*
 * Action that only makes the overlay's spinner layout visible; unlike the others, it leaves the
 * screen-on flag untouched.
 */
package ad.view;

import android.view.View;

public final class ShowOverlayRunnable implements Runnable {
    public final VideoOverlay videoView;

    public ShowOverlayRunnable(VideoOverlay videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        this.videoView.spinnerLayout.setVisibility(View.VISIBLE);
    }

}

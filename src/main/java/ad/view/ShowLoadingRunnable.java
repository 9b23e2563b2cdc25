/*
 * Action that keeps the screen on and hides both the spinner layout and the captured thumbnail,
 * uncovering the TextureView beneath them.
 */
package ad.view;

import android.view.View;

public final class ShowLoadingRunnable implements Runnable {

    public final VideoOverlay videoView;

    public ShowLoadingRunnable(VideoOverlay videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        videoView.videoView.setKeepScreenOn(true);
        videoView.spinnerLayout.setVisibility(View.GONE);
        videoView.thumbnailView.setVisibility(View.GONE);
    }

}

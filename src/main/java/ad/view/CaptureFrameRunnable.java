/*
 * Freezes the current video frame as a still image. The TextureView's contents are copied into an
 * RGB_565 bitmap the size of the view, which is then shown in the overlay's thumbnail ImageView,
 * and the screen is allowed to turn off. A capture failure or a null bitmap is posted as an
 * ErrorEvent and leaves the thumbnail unchanged.
 */
package ad.view;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.TextureView;
import android.widget.ImageView;

import event.EventDispatcher;

import error.ErrorEvent;

public final class CaptureFrameRunnable implements Runnable {

    public final VideoOverlay videoView;

    public CaptureFrameRunnable(VideoOverlay videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        videoView.videoView.setKeepScreenOn(false);
        EventDispatcher eventDispatcher = videoView.eventDispatcher;
        Bitmap bm = null;
        TextureView textureView = videoView.textureView;
        ImageView thumbnailView = videoView.thumbnailView;
        try {
            // createBitmap throws for a zero width or height, as before layout, and that case
            // lands in the catch below with bm still null.
            bm = textureView.getBitmap(Bitmap.createBitmap(textureView.getWidth(), textureView.getHeight(), Bitmap.Config.RGB_565));
        } catch (Exception e) {
            eventDispatcher.post(ErrorEvent.fromMessage(
                    e.getMessage() + "\n" + Log.getStackTraceString(e)));
        }
        if (bm == null) {
            eventDispatcher.post(ErrorEvent.fromMessage(
                    "getBitmap returns null, ignored"));
        } else {
            thumbnailView.setImageBitmap(bm);
            thumbnailView.setVisibility(ImageView.VISIBLE);
        }
    }
}

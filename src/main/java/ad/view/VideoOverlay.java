/*
 * Builds the layers drawn over an ad video: an optional companion view, the TextureView, a hidden
 * thumbnail ImageView and a hidden, dimmed spinner layout. The constructor does not add the
 * children itself. Each is wrapped in a DelayedTask and posted to a main-looper Handler, so they
 * join the parent in post order on the main thread. The runnables in this package later switch the
 * thumbnail, the spinner and the screen-on flag through the fields kept here.
 */
package ad.view;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import creative.CompanionView;
import creative.ViewFactory;

import event.EventDispatcher;

import ad.response.CreativeKey;

public final class VideoOverlay {

    public final TextureAdVideoView videoView;
    public final ViewGroup parent;
    public final TextureView textureView;
    public final EventDispatcher eventDispatcher;

    /**
     * Main-looper handler that orders the spinner start and the addView tasks.
     */
    public final Handler handler;
    public final ImageView thumbnailView;
    public final SpinnerLayout spinnerLayout;

    public VideoOverlay(Context context, TextureAdVideoView videoView, ViewGroup parent,
            ViewFactory viewFactory, CreativeKey creativeKey, TextureView textureView,
            EventDispatcher eventDispatcher) {
        System.identityHashCode(this);
        this.videoView = videoView;
        this.parent = parent;
        this.textureView = textureView;
        this.eventDispatcher = eventDispatcher;

        handler = new Handler(Looper.getMainLooper());
        thumbnailView = new ImageView(context);
        thumbnailView.setVisibility(ImageView.GONE);

        spinnerLayout = new SpinnerLayout(context);
        // The whole layout, spinner included, draws at 0.3 alpha over black, dimming the video
        // beneath while it is visible.
        spinnerLayout.setBackgroundColor(Color.BLACK);
        spinnerLayout.setAlpha(0.3f);

        ImageView spinner = new ImageView(context);
        // The spinner bitmap is decoded once and shared between overlays.
        Bitmap spinnerBitmap;
        // Check and assignment both happen under bitmapLock, so concurrent constructors decode the
        // resource at most once.
        synchronized (SpinnerLayout.bitmapLock) {
            if (SpinnerLayout.spinnerBitmap == null) {
                SpinnerLayout.spinnerBitmap = BitmapFactory.decodeResource(context.getResources(), 2131230954);
            }
            spinnerBitmap = SpinnerLayout.spinnerBitmap;
        }
        spinner.setImageBitmap(spinnerBitmap);
        // One full turn every 2000 ms, repeating forever at constant speed.
        ObjectAnimator spinAnimation =
                ObjectAnimator.ofFloat(spinner, View.ROTATION, 0, 360);
        spinAnimation.setRepeatCount(Animation.INFINITE);
        TimeInterpolator linearInterpolator = new LinearInterpolator();
        spinAnimation.setInterpolator(linearInterpolator);
        spinAnimation.setDuration(2000);
        // Animators run only on a looper thread, so it starts on the main one.
        handler.post(spinAnimation::start);
        // The spinner is 105 by 105 raw pixels, not dp, centered in the layout.
        FrameLayout.LayoutParams spinnerParams = new FrameLayout.LayoutParams(105, 105, Gravity.CENTER);
        spinnerLayout.addView(spinner, spinnerParams);
        spinnerLayout.setVisibility(View.GONE);

        if (creativeKey != null) {
            CompanionView view = viewFactory.create(context, creativeKey);
            // The companion view is posted first, so it sits beneath the video, the thumbnail and
            // the spinner in drawing order.
            handler.post(new DelayedTask(this, view));
        }
        // Post order sets the stacking: texture, then thumbnail over it, then the spinner layout
        // on top.
        handler.post(new DelayedTask(this, textureView));
        handler.post(new DelayedTask(this, thumbnailView));
        handler.post(new DelayedTask(this, spinnerLayout));
    }

}

/*
 * TextureView-based SurfaceHost. setListener registers the view as its own SurfaceTextureListener
 * and forwards texture availability, destruction and updates to a strongly held listener. Texture
 * size changes are not forwarded, and there is no SurfaceHolder: getHolder returns null. Other
 * overrides only call through to TextureView.
 */
package app.surface;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.oty.sya;

public final class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener, SurfaceHost {
    public SurfaceListener listener;

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void setViewSize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        params.width = width;
        setLayoutParams(params);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Callers must not expect a holder from this host; texture events go through the listener
     * instead.
     */
    @Override
    public SurfaceHolder getHolder() {
        return null;
    }

    public void setWindowVisibilityChangedListener(WindowVisibilityListener listener) {
        // no-op
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Any Throwable from the superclass detach is caught and passed to sya.ycx, so it does not
     * propagate out of detach.
     */
    @Override
    public final void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (Throwable t) {
            sya.ycx(t, "", "", "", 58);
        }
    }

    /**
     * Size changes are not passed to the listener.
     */
    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // no-op
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        SurfaceListener l = listener;
        if (l != null) {
            l.ycx(surface, width, height);
        }
    }

    /**
     * The listener's answer is passed back to TextureView. Without a listener the result is false,
     * which leaves releasing the SurfaceTexture to whoever holds it.
     */
    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        SurfaceListener l = listener;
        if (l != null) {
            return l.ycx(surface);
        }
        return false;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        SurfaceListener l = listener;
        if (l != null) {
            l.zb(surface);
        }
    }

    /**
     * Registering the view itself is what routes texture events into the forwarding methods above.
     * A null newListener keeps the registration but drops the events.
     */
    @Override
    public final void setListener(SurfaceListener newListener) {
        listener = newListener;
        setSurfaceTextureListener(this);
    }
}

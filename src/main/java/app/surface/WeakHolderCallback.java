/*
 * Forwards SurfaceHolder callbacks to a ManagedSurfaceView held only weakly, so neither the holder
 * nor the static registry that keep this object keep the view alive. Once the view is collected,
 * each callback does nothing and ManagedSurfaceView.setListener can prune it.
 */
package app.surface;

import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

public final class WeakHolderCallback implements SurfaceHolder.Callback {
    /**
     * Cleared when the view is collected. setListener checks this to decide which callbacks to
     * drop.
     */
    public final WeakReference<SurfaceHolder.Callback> delegate;

    public WeakHolderCallback(ManagedSurfaceView callback) {
        this.delegate = new WeakReference<>(callback);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        SurfaceHolder.Callback cb = delegate.get();
        if (cb != null) {
            cb.surfaceCreated(holder);
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        SurfaceHolder.Callback cb = delegate.get();
        if (cb != null) {
            cb.surfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        SurfaceHolder.Callback cb = delegate.get();
        if (cb != null) {
            cb.surfaceDestroyed(holder);
        }
    }
}

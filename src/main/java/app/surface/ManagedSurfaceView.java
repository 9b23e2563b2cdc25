/*
 * SurfaceView-based SurfaceHost that forwards its holder's created, changed and destroyed events
 * to a SurfaceListener held only weakly. The holder is given a WeakHolderCallback instead of the
 * view itself, and every such callback is kept in a static registry shared by all instances.
 * setListener prunes registry entries whose view has been collected before adding this view's own
 * callback. Events start to flow only after setListener, and they stop once the listener is
 * collected.
 */
package app.surface;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * [SurfaceView] wrapper that forwards holder callbacks to whichever
 * [SurfaceListener] is currently set.
 */
public final class ManagedSurfaceView extends SurfaceViewBase implements SurfaceHolder.Callback, SurfaceHost {
    /**
     * Weak reference, so this view does not keep the listener alive. When the reference is unset
     * or cleared, events are dropped.
     */
    public WeakReference<SurfaceListener> listenerRef;
    public WeakHolderCallback callback;
    /**
     * Static and shared by every instance. Entries stay here until some setListener call finds
     * that their view has been collected.
     */
    public static final ArrayList<WeakHolderCallback> callbackRegistry = new ArrayList<>();


    public ManagedSurfaceView(Context context) {
        super(context);
        // Created once per view, so every setListener call adds the same callback object.
        callback = new WeakHolderCallback(this);
        callbackRegistry.add(callback);
    }

    @Override
    public final void setViewSize(int width, int height) {
        // The view must already have layout params, for example from being added to a parent.
        // Otherwise getLayoutParams returns null.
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
     * The listener is ignored, and no visibility events are forwarded.
     */
    public void setWindowVisibilityChangedListener(WindowVisibilityListener listener) {
        // no-op
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().ycx(holder);
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().ycx(holder, format, width, height);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().zb(holder);
        }
    }

    @Override
    public final void setListener(SurfaceListener newListener) {
        listenerRef = new WeakReference<>(newListener);
        SurfaceHolder holder = getHolder();
        holder.setFormat(-3);
        // Drop registered callbacks whose target view has been collected.
        Iterator<WeakHolderCallback> iterator = callbackRegistry.iterator();
        while (iterator.hasNext()) {
            WeakHolderCallback it = iterator.next();
            // A cleared delegate means its view was collected, so its callback can no longer
            // deliver anything.
            if (it != null && it.delegate.get() == null) {
                holder.removeCallback(it);
                iterator.remove();
            }
        }
        // The holder calls this WeakHolderCallback, which calls back into this view's
        // surfaceCreated, surfaceChanged and surfaceDestroyed.
        holder.addCallback(callback);
    }
}

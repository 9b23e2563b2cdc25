/*
 * Window visibility listener that passes each new visibility value, with the VisibilityState
 * captured at construction, to the static dp.a.
 */
package app.callbacks;

import android.view.ViewTreeObserver;

import com.inmobi.media.dp;

import state.VisibilityState;

public final class WindowVisibilityListener implements ViewTreeObserver.OnWindowVisibilityChangeListener {
    public final VisibilityState visibilityState;

    public WindowVisibilityListener(VisibilityState visibilityState) {
        this.visibilityState = visibilityState;
    }

    @Override // android.view.ViewTreeObserver.OnWindowVisibilityChangeListener
    public final void onWindowVisibilityChanged(int visibility) {
        // Android passes View.VISIBLE, INVISIBLE or GONE here for the window's new state.
        dp.a(this.visibilityState, visibility);
    }
}

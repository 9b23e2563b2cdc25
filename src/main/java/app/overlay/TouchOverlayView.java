/*
 * Intercepts a touch for the overlay only when the renderer finds a visible hit area under it, so
 * all other touches go on to the child views.
 */
package app.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import errors.ErrorEvent;

import layout.HitResult;

public final class TouchOverlayView extends FrameLayout {
    
    public final OverlayRenderer renderer;
    
    public TouchOverlayView(OverlayRenderer renderer, Context context) {
        super(context);
        this.renderer = renderer;
    }
    
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        OverlayRenderer r = renderer;
        HitResult hit;
        try {
            hit = r.findHitItem(event.getX(), event.getY());
        } catch (Exception e) {
            // If hit testing throws, the error goes to the renderer's event sink and the touch is
            // not intercepted.
            r.eventSink.reportError(ErrorEvent.from(e));
            return false;
        }
        if (hit == null) {
            return false;
        }
        return true;
    }
}

/*
 * Thin SurfaceView subclass with only a Context constructor, extended by ManagedSurfaceView.
 */
package app.surface;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceViewBase extends SurfaceView {

    public SurfaceViewBase(Context context) {
        super(context);
    }

}

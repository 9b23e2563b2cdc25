/*
 * Common contract that lets callers treat the SurfaceView-based and TextureView-based views alike:
 * attach a listener, resize, show or hide, and reach the View.
 */
package app.surface;

import android.view.SurfaceHolder;
import android.view.View;

public interface SurfaceHost {
    void setListener(SurfaceListener listener);

    SurfaceHolder getHolder();

    void setVisibility(int visibility);

    View getView();

    void setViewSize(int width, int height);

    interface WindowVisibilityListener {}
}

/*
 * Receives surface events from both hosts. VideoTextureView calls the SurfaceTexture overloads and
 * ManagedSurfaceView calls the SurfaceHolder overloads. The boolean overload answers the
 * texture-destroyed event.
 */
package app.surface;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public interface SurfaceListener {
        /**
         * Forwarded lifecycle signals from the platform surface.
         */
        void ycx(SurfaceTexture texture, int width, int height);

        void zb(SurfaceTexture texture);

        boolean ycx(SurfaceTexture texture);

        void ycx(SurfaceHolder holder);

        void ycx(SurfaceHolder holder, int format, int width, int height);

        void zb(SurfaceHolder holder);
}

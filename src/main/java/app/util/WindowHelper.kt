package app.util

import android.os.Build
import android.view.Window

/**
 * Window setup for edge-to-edge drawing on API 29 and above: the system bars get no forced contrast scrim, so the
 * app's own bar colours show through.
 */
object WindowHelper {
    fun applyEdgeToEdge(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
    }
}

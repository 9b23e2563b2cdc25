/*
 * Acts as an activity lifecycle listener, but only before a BaseActivity subclass is created. It
 * then makes the window draw behind the system bars and applies the edge-to-edge setup. All other
 * callbacks are empty.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.core.view.WindowCompat
import app.util.WindowHelper

class WindowSetupCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is BaseActivity) return
        val window = activity.window
        // False lets content lay out under the status and navigation bars, which leaves inset
        // handling to the views.
        val isTransparent = false
        WindowCompat.setDecorFitsSystemWindows(window, isTransparent)
        WindowHelper.applyEdgeToEdge(window)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/*
 * Static wrapper over ActivityManager.getHistoricalProcessExitReasons for one package.
 */
package app.callbacks;

import android.app.ActivityManager;

import java.util.List;

public final class ExitReasonsHelper {
    public static List getHistoricalProcessExitReasons(ActivityManager activityManager, String packageName) {
        // Pid 0 asks for every process of the package, and at most 10 records come back.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }
}

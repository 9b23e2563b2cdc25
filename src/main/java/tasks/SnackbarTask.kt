package tasks

import android.os.HandlerThread
import com.google.android.material.snackbar.Snackbar

/**
 * Delayed close of the premium snackbar (kind 1): dismisses it and quits the thread its timers run on.
 */
class SnackbarTask(val snackbar: Snackbar, val thread: HandlerThread, val kind: Int) : Runnable {
    override fun run() {
        snackbar.dismiss()
        thread.quit()
    }
}

/*
 * Runs tasks on the main looper only after ready becomes true. Until then, post stores each task
 * in pendingTasks while holding the object's lock.
 */
package analytics

import android.os.Handler
import android.os.Looper

object MainThreadPoster {
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val pendingTasks = mutableListOf<Runnable>()
    @Volatile var ready = false
    val instance get() = this

    fun post(task: Runnable) {
        synchronized(this) {
            // queued until ready is set
            if (!ready) {
                pendingTasks.add(task)
                return
            }
        }
        mainHandler.post(task)
    }
}

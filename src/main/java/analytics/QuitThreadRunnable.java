/*
 * Runnable that invokes the stored action and only afterwards quits the given handler thread, so
 * the action completes before the thread's looper is told to stop.
 */
package analytics;

import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;

public final class QuitThreadRunnable implements Runnable {
    public final Function0 action;
    public final HandlerThread thread;

    public QuitThreadRunnable(Function0 action, HandlerThread thread) {
        this.action = action;
        this.thread = thread;
    }

    public final void run() {
        this.action.invoke();
        this.thread.quit();
    }
}

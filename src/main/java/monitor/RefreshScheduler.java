/*
 * Holds the shared state for periodic refreshing: a lock, a main-thread handler, a 200 ms delay,
 * the pending items, and a timer that stays null until one is started. RefreshTimerTask reads and
 * clears this state under the lock.
 */
package monitor;

import android.os.Handler;
import android.os.Looper;

import app.observers.ObserverList;

import java.util.Timer;

public final class RefreshScheduler {

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long delayMillis;
    public final ObserverList pending;
    public Timer timer;

    public RefreshScheduler() {
        super();
        this.delayMillis = 200L;
        this.pending = new ObserverList(0);
        this.timer = null;
    }

}

/*
 * A Runnable that, when run, passes the held LifecycleObserverImpl to the call chain on C_2; it
 * keeps no other state.
 */
package monitor;

import androidx.lifecycle.C_2;

public final class ObserverNotifier implements Runnable {

    public final LifecycleObserverImpl task;

    public ObserverNotifier(LifecycleObserverImpl task) {
        super();
        this.task = task;
    }

    @Override
    public final void run() {
        C_2.i.f.a(this.task);
    }

}

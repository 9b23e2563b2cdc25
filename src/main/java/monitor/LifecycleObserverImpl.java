/*
 * Passes host pause and resume events on to tracked tasks, keeping a resumed flag on itself and
 * one on each task. A task's target is paused or resumed only when that task's flag actually
 * changes and the task is active, so repeated events call nothing.
 */
package monitor;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.observers.ObserverList;
import app.tracking.LifecycleTask;

import java.util.ArrayList;
import java.util.Iterator;

public final class LifecycleObserverImpl implements DefaultLifecycleObserver {

    public final ObserverList observers = new ObserverList(0);
    public boolean resumed = false;

    @Override
    public final void onPause(LifecycleOwner owner) {
        this.resumed = false;
        // The loop runs over a copy, so changes to the observer list during the callbacks do not
        // affect it.
        ArrayList<LifecycleTask> arrayList = new ArrayList<>();
        this.observers.copyTo(arrayList);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            LifecycleTask observer = (LifecycleTask) it.next();
            // This is read before the flag is cleared; an inactive task just has its flag cleared
            // and its target is not paused.
            boolean wasRunning = observer.active && observer.resumed;
            if (observer.resumed) {
                observer.resumed = false;
                if (wasRunning) {
                    observer.target.pause();
                }
            }
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        this.resumed = true;
        ArrayList<LifecycleTask> arrayList = new ArrayList<>();
        this.observers.copyTo(arrayList);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            LifecycleTask observer = (LifecycleTask) it.next();
            // Only tasks not yet resumed are touched. An inactive task is marked resumed without a
            // resume call, so a later pause will not pause it either unless it has become active
            // by then.
            if (!observer.resumed) {
                observer.resumed = true;
                if (observer.active) {
                    observer.target.resume();
                }
            }
        }
    }

}

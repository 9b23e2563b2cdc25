/*
 * Runs one timer tick for a RefreshScheduler. Under the scheduler's lock it takes a snapshot of
 * the pending items, and it cancels and clears the timer once nothing is pending.
 */
package monitor;

import java.util.ArrayList;
import java.util.TimerTask;

public final class RefreshTimerTask extends TimerTask {

    public final RefreshScheduler owner;

    public RefreshTimerTask(RefreshScheduler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        RefreshScheduler scheduler = this.owner;
        ArrayList<RefreshItem> arrayList;
        synchronized (scheduler.lock) {
            arrayList = new ArrayList<>();
            scheduler.pending.copyTo(arrayList);
            if (scheduler.timer != null) {
                if (arrayList.isEmpty()) {
                    scheduler.timer.cancel();
                    scheduler.timer = null;
                }
            }
        }
        // The snapshot is posted as a RefreshNotifier after the lock is released, so the refresh
        // calls run on the main thread. Items added after the snapshot wait for a later tick.
        if (!arrayList.isEmpty()) {
            scheduler.handler.post(new RefreshNotifier(arrayList));
        }
    }

}

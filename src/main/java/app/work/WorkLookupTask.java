/*
 * Looks up the running work for workSpecId and, if its spec has constraints, starts tracking them
 * through the dispatcher. The store lock is released before the dispatcher lock is taken, so the
 * two are never held together here. Under the dispatcher lock, the spec and the job returned by
 * ConstraintWatch.listen are stored under the same WorkSpecKeys key, keeping workSpecs and
 * trackedJobs in step.
 */
package app.work;

import app.async.TrackingJob;
import app.db.transaction.WorkRecord;
import app.db.transaction.WorkStore;

import app.work.constraints.ConstraintWatch;

import app.work.model.WorkSpec;
import app.work.model.WorkSpecKeys;

public final class WorkLookupTask implements Runnable {
    public final ForegroundDispatcher dispatcher;
    public final String workSpecId;

    public WorkLookupTask(ForegroundDispatcher dispatcher, String workSpecId) {
        this.dispatcher = dispatcher;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        ForegroundDispatcher b1 = dispatcher;
        WorkStore store = b1.workManager.processor;
        String workId = workSpecId;
        Object lock = store.lock;
        WorkSpec workSpec;
        synchronized (lock) {
            WorkRecord record = store.getRunningWork(workId);
            workSpec = record != null ? record.workSpec : null;
        }
        // Work that is not running, or that has no constraints, is left untouched, and nothing is
        // recorded for it.
        if (workSpec != null && workSpec.hasConstraints()) {
            synchronized (b1.lock) {
                b1.workSpecs.put(WorkSpecKeys.keyOf(workSpec), workSpec);
                TrackingJob future = ConstraintWatch.listen(b1.constraintsTracker, workSpec, b1.taskExecutor.getDispatcher(), b1);
                b1.trackedJobs.put(WorkSpecKeys.keyOf(workSpec), future);
            }
        }
    }
}

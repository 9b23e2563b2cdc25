/*
 * Holds per-session state: the session id, the current user id, two bounded key buffers and a file
 * store built from the given storage. Writers update a buffer under its lock and then post at most
 * one QueueTask to the background workers to persist it. enqueue only touches the critical buffer;
 * the normal buffer is created but not written here.
 */
package crashlytics.session;

import crashlytics.concurrency.WorkerSet;
import crashlytics.persistence.FileStorage;
import crashlytics.tasks.QueueTask;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionDataStore {

    /**
     * The non-critical buffer holds up to 1024 entries and the critical one 8192, per the
     * constructor below.
     */
    public final BoundedQueue normalQueue = new BoundedQueue(false);
    public final BoundedQueue criticalQueue = new BoundedQueue(true);
    public final IdTracker idTracker = new IdTracker();
    /**
     * Starts as null and unmarked; DeferredTask reads it to decide whether to write the user-data
     * file.
     */
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);
    public String sessionId;
    public final RendererViewFactory fileStore;
    public final WorkerSet executor;

    public final class BoundedQueue {
        /**
         * Holds the posted but not yet cleared task, so concurrent enqueue calls post at most one
         * task per queue.
         */
        public final AtomicReference<Runnable> pendingTask = new AtomicReference<>(null);
        public final AtomicMarkableReference<KeyBuffer> buffer;
        public final boolean critical;

        public BoundedQueue(boolean critical) {
            this.critical = critical;
            int capacity = critical ? 8192 : 1024;
            this.buffer = new AtomicMarkableReference<>(
                    new KeyBuffer(capacity), false);
        }
    }

    public SessionDataStore(String sessionId, FileStorage storage, WorkerSet workers) {
        this.sessionId = sessionId;
        this.fileStore = new RendererViewFactory(storage);
        this.executor = workers;
    }

    public final void enqueue(String value) {
        BoundedQueue boundedQueue = criticalQueue;

        synchronized (boundedQueue) {

            AtomicMarkableReference<KeyBuffer> buffer =
                    boundedQueue.buffer;

            KeyBuffer current = buffer.getReference();

            // A false result from update means the buffer did not change, so no mark is set and no
            // write is scheduled.
            if (!current.update(value)) {
                return;
            }

            // mark the buffer as changed
            buffer.set(buffer.getReference(), true);
        }

        QueueTask task =
                new QueueTask(boundedQueue, 1);

        AtomicReference<Runnable> pending = boundedQueue.pendingTask;

        // compareAndSet only succeeds while no task is pending. If it fails and a task is still
        // pending, that task will persist the update. If it fails but the slot was cleared in
        // between, the loop tries again, so an update is never left without a task.
        while (true) {

            if (pending.compareAndSet(null, task)) {
                executor.background.submit(task);
                return;
            }

            // a task is already pending, so nothing is posted again
            if (pending.get() != null) {
                return;
            }
        }
    }
}

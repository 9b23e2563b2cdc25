/*
 * Runs a Task and returns its result; a Task is a generic producer of one value that takes no
 * arguments.
 */
package ad.task;

public interface TaskRunner {

    public interface Task<T> {
        T execute();
    }

    <T> T runTask(Task<T> task);
}

/*
 * Starts a new thread for every task, with no pool, queue or result returned.
 */
package core.base.tasks;

/** Runs work off the main thread. */
public class TaskUtil {
    public static void execute(Runnable task) {
        new Thread(task).start();
    }
}

package core.base.tasks;

/** Runs work off the main thread. */
public class util {
    public static void execute(Runnable task) {
        new Thread(task).start();
    }
}

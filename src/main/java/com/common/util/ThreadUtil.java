/*
 * Hands tasks to one shared cached pool, which reuses idle threads and adds new ones when all are
 * busy.
 */
package com.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs blocking work (device calls) off the main thread. */
public class ThreadUtil {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void runAsync(Runnable task) {
        execute(task);
    }
}

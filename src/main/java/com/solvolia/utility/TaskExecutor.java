/*
 * A shared cached thread pool: each task reuses an idle thread or gets a new one, so tasks run
 * concurrently and in no fixed order.
 */
package com.solvolia.utility;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs network work off the caller's thread.
 */
public class TaskExecutor {
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private static class ExecutorHolder {
        static TaskExecutor instance = new TaskExecutor();
    }

    public static TaskExecutor getInstance() {
        return ExecutorHolder.instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}

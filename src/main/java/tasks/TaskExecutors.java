package tasks;

import java.util.concurrent.Executor;

/**
 * Provides common {@link Executor} implementations.
 */
public abstract class TaskExecutors {

    /**
     * Static executor that will run everything in the UI thread. Avoid executing
     * heavy workloads here.
     */
    public static final Executor mainThreadExecutor = new MainThreadExecutor();

    // Static executor that will run everything in the calling thread.
    static final Executor directExecutor = new DirectExecutor();

}

package tasks;

/**
 * Used directly when the user needs control over the completion of a {@link Task}.
 *
 */
public class TaskCompletionSource {

    /**
     * One task per source, created eagerly and fixed for the source's lifetime.
     */
    private final TaskImpl task = new TaskImpl();

    /**
     * Gets the {@link Task} managed by this {@link TaskCompletionSource}.
     */
    public Task getTask() {
        return task;
    }

    /**
     * Attempts to transition the {@link Task} into the error state.
     */
    public boolean setException(Exception exception) {
        // The boolean reports whether this call completed the task.
        return task.trySetException(exception);
    }

    /**
     * Attempts to transition the {@link Task} into the success state.
     */
    public boolean setResult(Object result) {
        // Returns false when the task was already completed.
        return task.trySetResult(result);
    }
}

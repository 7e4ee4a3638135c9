package tasks;

/**
 * A collection of static helper methods that return a completed {@link Task}.
 *
 */
public abstract class Tasks {

    /**
     * Returns a failed task with the given exception.
     */
    public static Task forException(Exception exception) {
        // The task is already complete when it is returned, so listeners added later still see the
        // exception.
        TaskImpl task = new TaskImpl();
        task.setException(exception);
        return task;
    }

    /**
     * Returns a succeeded task with the given result.
     */
    public static Task forResult(Object result) {
        // The result may be null; the task still counts as complete.
        TaskImpl task = new TaskImpl();
        task.setResult(result);
        return task;
    }

}

package tasks;

/**
 * Listener called when a {@link Task} is complete.
 *
 */
public interface OnCompleteListener {

    /**
     * Called when the given task is complete.
     *
     * @param task the completed task.
     */
    void onComplete(Task task);
}

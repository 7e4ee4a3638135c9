/*
 * Builds an IllegalStateException describing how a completed task ended; given an incomplete task,
 * it returns a plain IllegalStateException instead.
 */
package tasks;

public final class DuplicateCompletionException extends IllegalStateException {
    private DuplicateCompletionException(String message, Throwable cause) {
        super(message, cause);
    }

    public static IllegalStateException fromCompletedTask(Task task) {
        if (!task.isComplete()) {
            return new IllegalStateException(
                    "DuplicateTaskCompletionException can only be created from completed Task.");
        }

        // Checks run in order, so any exception reads as a failure; that exception, or null,
        // becomes the cause.
        String message;
        Exception exception = task.getException();
        if (exception != null) {
            message = "failure";
        } else if (task.isSuccessful()) {
            message = "result " + task.getResult();
        } else if (task.isCanceled()) {
            message = "cancellation";
        } else {
            message = "unknown issue";
        }
        return new DuplicateCompletionException("Complete with: " + message, exception);
    }
}

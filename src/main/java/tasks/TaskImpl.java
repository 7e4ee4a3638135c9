/*
 * Holds a one-shot outcome behind a single lock: the first trySetResult or trySetException marks
 * the task complete and stores its value, and every later attempt returns false, or throws from
 * the set variants. Listeners go into the listener queue, which is dispatched after the lock is
 * released, both when the task completes and when a listener is added to a task that is already
 * complete. Reading the result before completion throws IllegalStateException.
 */
package tasks;

/**
 * The Task of a TaskCompletionSource: completes once, with a result or an exception, and tells
 * its listeners on the main thread.
 */
final class TaskImpl extends Task {

    private final Object lock = new Object();
    private final ListenerQueue listenerQueue = new ListenerQueue();

    private boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            // A failed task has no result: reading it rethrows the stored exception wrapped in an
            // unchecked one.
            if (exception != null) {
                throw new TaskRuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    /**
     * A TaskCompletionSource has no way to cancel.
     */
    @Override
    public boolean isCanceled() {
        return false;
    }

    /**
     * The listener runs on the main thread, at once if the task is already complete.
     */
    @Override
    public Task addOnCompleteListener(OnCompleteListener listener) {
        listenerQueue.addListener(new ListenerWrapper(TaskExecutors.mainThreadExecutor, listener));
        // The listener is queued before completion is checked, so a completion that lands between
        // the two steps still reaches it through that completion's own dispatch.
        synchronized (lock) {
            if (!complete) {
                return this;
            }
        }
        listenerQueue.dispatch(this);
        return this;
    }

    public void setResult(Object result) {
        if (!trySetResult(result)) {
            throw DuplicateCompletionException.fromCompletedTask(this);
        }
    }

    public void setException(Exception exception) {
        if (!trySetException(exception)) {
            throw DuplicateCompletionException.fromCompletedTask(this);
        }
    }

    public boolean trySetResult(Object result) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
        }
        // Dispatching outside the lock keeps listener callbacks from running while the lock is
        // held.
        listenerQueue.dispatch(this);
        return true;
    }

    public boolean trySetException(Exception exception) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.exception = exception;
        }
        listenerQueue.dispatch(this);
        return true;
    }
}

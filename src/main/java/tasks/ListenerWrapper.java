/*
 * Adapts an OnCompleteListener to CompletionListener by handing each completion to the executor as
 * a CompleteNotifier. The listener is null-checked under the lock before posting and again by the
 * notifier, which reaches the private lock and listener through the static accessors.
 */
package tasks;

import java.util.concurrent.Executor;

final class ListenerWrapper implements CompletionListener {

    private final Object lock = new Object();

    private final Executor executor;
    private OnCompleteListener listener;

    public ListenerWrapper(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static OnCompleteListener getListener(ListenerWrapper owner) {
        return owner.listener;
    }

    static Object getLock(ListenerWrapper owner) {
        return owner.lock;
    }

    @Override
    public final void onComplete(Task task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new CompleteNotifier(this, task));
    }

}

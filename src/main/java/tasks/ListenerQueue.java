/*
 * Delivers a task to queued completion listeners in FIFO order, removing each one as it is called.
 * The lock guards only the queue and the flag, and listeners run outside it. A listener added
 * during dispatch is drained by the same loop, and a dispatch call made while another is running
 * returns at once.
 */
package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

final class ListenerQueue {

    private Queue queue;
    private final Object lock = new Object();
    private boolean isDispatching;

    public final void addListener(CompletionListener listener) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque();
            }
            queue.add(listener);
        }
    }

    public final void dispatch(Task task) {
        synchronized (lock) {
            if (queue == null) {
                return;
            }
            if (isDispatching) {
                return;
            }
            isDispatching = true;
        }

        while (true) {
            CompletionListener listener;
            synchronized (lock) {
                listener = (CompletionListener) queue.poll();
                if (listener == null) {
                    isDispatching = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }

}

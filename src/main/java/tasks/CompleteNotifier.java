/*
 * Runnable run by the wrapper's executor; under the wrapper's lock it re-reads the listener and,
 * if it is still set, passes it the task.
 */
package tasks;

final class CompleteNotifier implements Runnable {

    final ListenerWrapper owner;
    final Task task;

    CompleteNotifier(ListenerWrapper owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (ListenerWrapper.getLock(owner)) {
            if (ListenerWrapper.getListener(owner) != null) {
                ListenerWrapper.getListener(owner).onComplete(task);
            }
        }
    }
}

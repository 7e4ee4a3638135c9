/*
 * Executor that runs each command synchronously on the calling thread.
 */
package tasks;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {

    @Override
    public final void execute(Runnable command) {
        command.run();
    }

}

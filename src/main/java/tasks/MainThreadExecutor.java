/*
 * Executor that posts each command to a handler on the main looper, so commands run later on the
 * main thread.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import handlers.LooperHandler;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {

    private final Handler handler = new LooperHandler(Looper.getMainLooper());

    public MainThreadExecutor() {}

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }

}

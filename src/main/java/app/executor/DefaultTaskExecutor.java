/*
 * Implements TaskExecutor with two dispatch paths. mainExecutor and postToMain both queue
 * runnables on the main looper through one shared Handler. executeSerial feeds a SerialExecutor
 * that wraps the supplied background executor and runs its tasks one at a time in submission
 * order.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutor;

public class DefaultTaskExecutor implements TaskExecutor {

    public final SerialExecutor serialExecutor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Executor mainExecutor =
            new Executor() {

                @Override
                public void execute(Runnable command) {
                    postToMain(command);
                }
            };

    public DefaultTaskExecutor(Executor backgroundExecutor) {
        serialExecutor = new SerialExecutor(backgroundExecutor);
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public void executeSerial(Runnable runnable) {
        serialExecutor.execute(runnable);
    }

    @Override
    public SerialExecutor getSerialExecutor() {
        return serialExecutor;
    }

	public void postToMain(Runnable runnable) {
        // Handler.post always queues the runnable, even from the main thread, so it runs on a
        // later loop pass and never inline.
        mainHandler.post(runnable);
    }
}

/*
 * Declares task dispatch: a main Executor, a SerialExecutor, and a method that submits runnables
 * serially.
 */
package app.executor;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutor;

public interface TaskExecutor {

    Executor getMainExecutor();

    void executeSerial(Runnable runnable);

    SerialExecutor getSerialExecutor();
}

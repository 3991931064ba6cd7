package app.executor;

import java.util.concurrent.Executor;

import concurrent.ExecutorWithTaskFinished;

/**
 * Exposes an executor for the main thread and a serial executor, reachable directly or through
 * executeSerial.
 */
public interface TaskExecutor {

    Executor getMainExecutor();

    void executeSerial(Runnable runnable);

    ExecutorWithTaskFinished getSerialExecutor();
}

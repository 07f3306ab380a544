package executor;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutorImpl;

import concurrent.SerialExecutor;

/**
 * Runs its tasks one at a time, in submission order, on the given executor (WorkManager's serial
 * executor). isSerial reports whether tasks are still waiting for their turn.
 */
public class SerialExecutorService extends SerialExecutorImpl implements SerialExecutor {

    public SerialExecutorService(Executor executor) {
        super(executor);
    }

    @Override
    public boolean isSerial() {
        return hasPendingTasks();
    }
}

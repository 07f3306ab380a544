/*
 * Pairs a main-thread executor with a serial executor. The main-thread executor posts each task to
 * a Handler on the main looper, and the serial executor wraps the executor given to the
 * constructor. The coroutine dispatcher is built once from that serial executor and then reused.
 */
package concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import executor.SerialExecutorService;

public class MainDispatcherProvider implements DispatcherProvider {
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };

    private final SerialExecutorService executor;
    private final CoroutineDispatcher dispatcher;

    public MainDispatcherProvider(Executor executor) {
        this.executor = new SerialExecutorService(executor);
        this.dispatcher = ExecutorsKt.from(this.executor);
    }

    /**
     * Overrides the default, which would wrap the serial executor anew on each call, so that the
     * one dispatcher built in the constructor is returned.
     */
    @Override
    public CoroutineDispatcher asDispatcher() {
        return dispatcher;
    }

    @Override
    public Executor getExecutor() {
        return mainExecutor;
    }

    @Override
    public SerialExecutorService getSerialExecutor() {
        return executor;
    }
}

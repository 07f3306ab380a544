package com.zalbenex.live.util;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Completes once. Only the first setResult is kept, and cancel completes it as cancelled.
 */
public class SimpleFuture<T> implements CallbackFuture<T> {

    private final List<Callback<T>> listeners = new LinkedList<>();
    private volatile T result;
    private volatile Throwable error;
    private boolean done;
    private boolean cancelled;

    /**
     * Listeners are copied under the lock and called outside it, so a callback can call back into
     * this future.
     */
    private void notifyListeners() {
        List<Callback<T>> listenersCopy;
        synchronized (this) {
            listenersCopy = new LinkedList<Callback<T>>(listeners);
        }

        for (Callback<T> listener : listenersCopy) {
            notifyCallback(listener);
        }
    }

    private void notifyCallback(Callback<T> listener) {
        // A stored error takes precedence over any result.
        if (error != null) {
            listener.onFailure(new ExecutionException(error));
        } else {
            listener.onSuccess(result);
        }
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling after completion, or cancelling twice, returns false.
        if (done || cancelled) return false;

        cancelled = true;
        done = true;
        // Wakes threads blocked in get().
        notifyAll();
        return true;
    }

    /**
     * Set a result and notify waiting threads.
     * The first result is the only one that will be kept,
     * and all following calls will no-op.
     *
     * @param r The value to set.
     * @return True if the result was set, false if it was already set or the future was cancelled.
     */
    public boolean setResult(T r) {
        synchronized (this) {
            if (done || cancelled) return false;

            result = r;
            done = true;
            // Wakes threads blocked in get().
            notifyAll();
        }

        notifyListeners();
        return true;
    }

    @Override
    public synchronized T get() throws InterruptedException, ExecutionException {
        while (!done) wait();
        if (cancelled) throw new CancellationException();
        if (error != null) throw new ExecutionException(error);
        return result;
    }

    @Override
    public synchronized T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Counts elapsed wall-clock time across spurious wakeups. For example, with a 500 ms
        // timeout and 200 ms already gone, it waits 300 ms more.
        long startTime = System.currentTimeMillis();
        long timeoutMillis = unit.toMillis(timeout);
        while (!done) {
            long remaining = timeoutMillis - (System.currentTimeMillis() - startTime);
            if (remaining <= 0) break;
            wait(remaining);
        }

        if (!done) throw new TimeoutException();
        // The monitor is re-entrant and done is already true, so this returns without blocking.
        return get();
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }
}

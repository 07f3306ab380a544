package com.zalbenex.live.retrofit;

/**
 * An observer for calls whose answer nothing reads (such as the watch-time reports): success,
 * server errors and failures are all let go.
 */
public class NothingObserver<T> extends BaseObserver<T> {
    @Override
    public void onSuccess(T t, String msg) {
    }
}

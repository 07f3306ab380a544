package rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base of the API observers: keeps the subscription so the owner can cancel the request.
 */
public abstract class ResponseObserver<T> implements Observer<T> {

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    /** Cancels the request; no callback follows. */
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public boolean isDisposed() {
        return disposable != null && disposable.isDisposed();
    }
}

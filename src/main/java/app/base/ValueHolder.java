/*
 * Presenter that keeps the constructor's value and returns it from postShowLoading; release
 * cancels pending subscriptions.
 */
package app.base;

public class ValueHolder<V> extends RxPresenter<V> {
    private final V value;

    public ValueHolder(V value) {
        super(value);
        this.value = value;
    }

    public void release() {
       clearDisposables();
    }

    public V postShowLoading() {
        return value;
    }
}

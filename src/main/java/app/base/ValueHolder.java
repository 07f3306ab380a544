package app.base;

public class ValueHolder<V> extends RxPresenter {
    private final V value;

    public ValueHolder(V value) {
        super();
        this.value = value;
    }

    /**
     * Only clears subscriptions. The held value stays readable afterwards.
     */
    public void release() {
       clearDisposables();
    }

    public V postShowLoading() {
        return value;
    }
}

package callback;

/**
 * Takes one item; the work it does may throw.
 */
public interface ItemConsumer<T> {
    void accept(T item) throws Exception;
}

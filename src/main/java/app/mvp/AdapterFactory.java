package app.mvp;

/**
 * Creates the list adapter when the list fragment first sets up its RecyclerView; subclasses
 * usually pass a constructor or method reference.
 *
 * @param <A> adapter type
 */
public interface AdapterFactory<A> {
    A get();
}

package app.base;

/**
 * A page that shows data and can reload it. Pages name their reload step fetchData, loadData or
 * refresh; each name leads to the next, so overriding any one of them is enough and a caller may
 * use fetchData.
 */
public interface ActiveListener {
    /** The data the page shows now; null before anything is loaded. */
    Object getData();

    /** Reloads the page; onDone (may be null) runs once the load has finished. */
    default void fetchData(Runnable onDone) {
        loadData(onDone);
    }

    default void loadData(Runnable onDone) {
        refresh(onDone);
    }

    default void refresh(Runnable onDone) {
        if (onDone != null) {
            onDone.run();
        }
    }
}

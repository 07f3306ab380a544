package pool;

/**
 * The recycled flag of a pooled object: set while the object sits in its pool, cleared when it is
 * handed out again.
 */
public final class PoolState {
    private volatile boolean recycled;

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }

    public boolean isRecycled() {
        return recycled;
    }
}

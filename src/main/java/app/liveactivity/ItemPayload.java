/*
 * Wraps a row position sent as a RecyclerView change payload.
 */
package app.liveactivity;

/**
 * Payload：主要是用于刷新item
 *
 */
public class ItemPayload {
    public final int position;

    public ItemPayload(int position) {
        this.position = position;
    }
}

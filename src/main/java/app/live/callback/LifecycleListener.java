/*
 * Pair of hooks for a creation event and a destruction event.
 */
package app.live.callback;

public interface LifecycleListener
{
    void onCreated();

    void onDestroyed();
}

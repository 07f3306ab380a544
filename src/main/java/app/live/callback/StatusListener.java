/*
 * Hooks for a refresh starting and for loading finishing.
 */
package app.live.callback;

public interface StatusListener
{
    void onRefresh();

    void onLoadFinished();
}

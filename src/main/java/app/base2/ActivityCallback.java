/*
 * Hooks to cancel a loading indicator or show it, posted or after a delay.
 */
package app.base2;

public interface ActivityCallback {
    void cancelLoading();

    void postShowLoading();

    void showLoadingDelayed(long delayMillis);
}

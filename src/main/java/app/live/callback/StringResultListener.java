/*
 * Callback that delivers one string result.
 */
package app.live.callback;

public interface StringResultListener
{
    void onResult(String data);
}

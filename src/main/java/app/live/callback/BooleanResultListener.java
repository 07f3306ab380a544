/*
 * Single-method callback that reports one boolean, named isDismiss.
 */
package app.live.callback;

public interface BooleanResultListener
{
    void onResult(boolean isDismiss);
}

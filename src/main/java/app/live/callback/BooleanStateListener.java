/*
 * Query for whether something is currently active.
 */
package app.live.callback;

public interface BooleanStateListener
{
    boolean isActive();
}

/*
 * Standalone callback pair for a playing state with a buffering time and a taken flag, with no
 * loading hooks.
 */
package app.listener2;

public interface StateListener {

    void onStateChanged(boolean playing, int bufferingTime);

    void onFlagChanged(boolean hasTaken);
}

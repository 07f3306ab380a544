/*
 * Loading hooks plus notifications for state changes and lock changes.
 */
package app.listener2;

import app.base2.ActivityCallback;

public interface ControlStateListener extends ActivityCallback {

    void onStateChanged(boolean start, int state);

    void onLockChanged(boolean lock);
}

/*
 * Loading hooks plus notifications for mute changes and state changes.
 */
package app.listener2;

import app.base2.ActivityCallback;

public interface ExtendedStateListener extends ActivityCallback {

    void onMuteChanged(boolean mute);

    void onStateChanged(boolean start, int state);

}

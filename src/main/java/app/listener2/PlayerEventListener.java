/*
 * Loading hooks plus notifications for state changes, sent text, received info, errors, lock
 * changes and seek changes.
 */
package app.listener2;

import app.base2.ActivityCallback;

public interface PlayerEventListener extends ActivityCallback {

    void onStateChanged(boolean start, int state);

    void onTextSent(String id, String text);

    void onInfoReceived(String key, String value, String id, String playerId);

    void onErrorReceived(String text);

    void onLockChanged(boolean lock);

    void onSeekChanged(boolean normal, int oldState);
}

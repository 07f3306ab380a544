/*
 * Implemented by a fragment or activity that accepts a RoomType callback.
 */
package ui.host;

import app.transform.RoomType;

public interface CallbackHost {

    void setCallback(RoomType callback);
}

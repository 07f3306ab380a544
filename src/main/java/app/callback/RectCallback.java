/*
 * Single-method callback that receives a RectF of bounds.
 */
package app.callback;

import android.graphics.RectF;

public interface RectCallback {
    void accept(RectF bounds);
}

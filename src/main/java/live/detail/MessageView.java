/*
 * Activity callback that adds only showing a toast with given text.
 */
package live.detail;

import app.base2.ActivityCallback;

public interface MessageView extends ActivityCallback {
    void showToast(String msg);
}

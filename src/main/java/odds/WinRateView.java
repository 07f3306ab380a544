/*
 * View callbacks the presenter invokes when each of its requests ends.
 */
package odds;

import app.base2.ActivityCallback;

public interface WinRateView extends ActivityCallback {
    void hideLoading();

    void finishRefresh();
}

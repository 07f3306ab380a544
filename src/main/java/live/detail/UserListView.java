/*
 * Activity callback that shows users as a list of LiveCategory values.
 */
package live.detail;

import app.base2.ActivityCallback;

import app.live.LiveCategory;

import java.util.List;

public interface UserListView extends ActivityCallback {
    void showUsers(List<LiveCategory> liveCategories);
}

/*
 * Contract the presenter uses to read the room id, vid and search text, and to mark users as
 * blocked or muted.
 */
package usermanage;

import app.mvp.GenericListView;

public interface UserManageView extends GenericListView<UserManageItem> {
    int getRoomId();
    String getVid();
    String getSearchContent();
    void markBlocked(String uid);
    void markMuted(String uid);
}

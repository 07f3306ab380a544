package app.usermanage;

import app.mvp.GenericListView;

/**
 * List view contract adding room, vid, search text and mute marking.
 */
public interface UserManageView extends GenericListView<BlockedUser> {

    int getRoomId();
    String getVid();

    String getSearchContent();

    void markUserMuted(String uid);
}

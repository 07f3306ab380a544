/*
 * What the blocked-user screen supplies to its presenter: request parameters, plus marking one row
 * as handled.
 */
package live.blocked;

import app.mvp.GenericListView;
import app.usermanage.BlockedUser;

public interface BlockedUserView extends GenericListView<BlockedUser> {
    void markOperated(String uid);

    int getRoomId();

    String getSearchContent();

    String getVid();
}

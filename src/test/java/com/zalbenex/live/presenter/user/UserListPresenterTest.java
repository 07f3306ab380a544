/*
 * Uses a recording list view to read the fans page of user 10001 before and after following fan
 * 20004 back through FollowHelper, and then asks for page 2. The view's answer counter tells each
 * request apart, since its data list may still hold rows from an earlier request.
 */
package com.zalbenex.live.presenter.user;

import static org.junit.Assert.assertEquals;

import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.testing.RecordingListView;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;
import follow.FollowHelper;
import views.FollowView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserListPresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The recording list view with FollowView added, so it can be passed to UserListPresenter.
     */
    static class Fans extends RecordingListView<UserInfo> implements FollowView {
    }

    /** "id:is_watchlist" of each fan on the first page. */
    private static List<String> fans(UserListPresenter presenter, Fans view) {
        // Holds the answer count from before the request; once the count grows, this request's
        // reply has arrived.
        int before = view.answers;
        presenter.requestPage(1, null);
        Waits.until(() -> view.answers > before);
        List<String> rows = new ArrayList<>();
        view.data.forEach(fan -> rows.add(fan.getUid() + ":" + fan.getIsWatchlist()));
        return rows;
    }

    @Test
    public void followingAFanBackShowsOnTheFansList() {
        SessionStore.saveLogin("10001", "token-10001", null);
        Fans view = new Fans();
        UserListPresenter presenter = new UserListPresenter(view);
        // Fan 20003 is already followed back (1) and fan 20004 is not (0).
        assertEquals(List.of("20003:1", "20004:0"), fans(presenter, view));

        boolean[] done = new boolean[1];
        FollowHelper.toggleFollow(presenter, 20004, (success, message, uid) -> done[0] = success);
        Waits.until(() -> done[0]);
        assertEquals(List.of("20003:1", "20004:1"), fans(presenter, view));

        // A next page past the end is empty: the list framework ends load more on it.
        int before = view.answers;
        presenter.onLoadMore(2, null);
        Waits.until(() -> view.answers > before);
        // Page 2 is past the end, so the reply still arrives but nothing is appended.
        assertEquals(0, view.appended.size());
    }
}

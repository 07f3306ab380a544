/*
 * Drives FollowPresenter with a recording list view, and FollowHelper.follow, while the
 * StandInServer rule wraps each test. requestPage and follow answer asynchronously, so each helper
 * notes a counter before the call and waits until it grows. The test first acts as a visitor, then
 * saves a login in SessionStore. Each result index and the non-empty anchor list depend on that
 * order.
 */
package app.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalbenex.live.model.MyFollowBean;
import com.zalbenex.live.testing.RecordingListView;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;
import follow.FollowHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FollowPresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Adds the FollowView interface to RecordingListView, whose answers, data and appended fields
     * the helpers read.
     */
    static class Anchors extends RecordingListView<MyFollowBean> implements FollowView {
    }

    private final Anchors view = new Anchors();
    private final FollowPresenter presenter = new FollowPresenter(view);
    private final List<String> results = new ArrayList<>();

    /**
     * Waits until the view's answer counter passes its value from before the request, then returns
     * the anchor ids of the loaded page.
     */
    private List<Integer> loadAnchorIds() {
        int before = view.answers;
        presenter.requestPage(1, null);
        Waits.until(() -> view.answers > before);
        List<Integer> ids = new ArrayList<>();
        view.data.forEach(anchor -> ids.add(anchor.getAnchorId()));
        return ids;
    }

    private void follow(int id) {
        int before = results.size();
        // The callback records success, message and user id as one string, so results.get(n)
        // matches the n-th follow call.
        FollowHelper.follow(presenter, id, (success, message, userId) -> results.add(success + " " + message + " " + userId));
        Waits.until(() -> results.size() > before);
    }

    @Test
    public void aVisitorFollowsNobodyAndARefusedSwitchCarriesTheServersMessage() {
        presenter.requestPage(1, null);
        // Checked without waiting; the list stays empty for a visitor.
        assertTrue(view.data.isEmpty());

        follow(20001);
        assertEquals("false 请登录 20001", results.get(0));

        // From here on, requests go out as user 10001 with that token.
        SessionStore.saveLogin("10001", "token-10001", null);
        follow(10001);
        assertEquals("false 不能关注自己 10001", results.get(1));
        // An unknown id is refused, and the server's message is passed through.
        follow(99999);
        assertEquals("false 用户不存在 99999", results.get(2));
        assertFalse(loadAnchorIds().isEmpty());
        // The first answer holds every followed anchor, so a further page ends the list.
        presenter.onLoadMore(2, null);
        assertTrue(view.appended.isEmpty());
    }
}

/*
 * Tests MatchPresenter's reservation list and CollectHelper.toggleCollect under the StandInServer
 * rule, with a Reserves view that records what the presenter delivers. rows() requests page 1 and
 * waits for one more answer than before. It turns date headers into their date and matches into
 * their ids, so it can be called again after each toggle. The tests check that cancelling a
 * reserve drops the match and reserving it again brings it back. They also check that a visitor
 * has no reserves and that an unknown match is refused.
 */
package app.match4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalbenex.live.testing.RecordingListView;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.collect.CollectHelper;
import app.core.SessionStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchPresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    static class Reserves extends RecordingListView<MatchItem> implements MatchView {
    }

    private final Reserves view = new Reserves();
    private final MatchPresenter presenter = new MatchPresenter(view);

    /** Rows as "date" for a date header and the match id for a match. */
    private List<String> rows() {
        int before = view.answers;
        presenter.requestPage(1, null);
        // Comparing against the count taken before the request makes each call wait for its own
        // answer, not an earlier one.
        Waits.until(() -> view.answers > before);
        List<String> rows = new ArrayList<>();
        view.data.forEach(item -> rows.add(item.getItemType() == 1 ? item.getDate() : String.valueOf(item.getMatchId())));
        return rows;
    }

    private String toggle(int matchId, int type, int state) {
        String[] result = new String[1];
        CollectHelper.toggleCollect(presenter, matchId, type, state,
                (success, message, id, matchType, now) -> result[0] = success + " " + message + " " + now);
        Waits.until(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void aCancelledReserveLeavesTheList() {
        SessionStore.saveLogin("10001", "token-10001", null);
        String today = LocalDate.now().toString();
        // LocalDate.toString gives yyyy-MM-dd, so the first header is expected to carry today's
        // date in that form.
        assertEquals(List.of(today, "4001", "3001", "3002"), rows());
        assertTrue(view.lastPage);

        // Starting from state 1, reserved, the toggle cancels; the state reported afterwards is 0
        // and 3001 leaves the list.
        assertTrue(toggle(3001, 0, 1).endsWith(" 0"));
        assertEquals(List.of(today, "4001", "3002"), rows());

        assertTrue(toggle(3001, 0, 0).endsWith(" 1"));
        assertEquals(List.of(today, "4001", "3001", "3002"), rows());
    }

    @Test
    public void aVisitorHasNoReservesAndAnUnknownMatchIsRefused() {
        presenter.requestPage(1, null);
        // Asserted straight after the call with no wait, so a visitor's empty last page is
        // expected to be delivered at once.
        assertTrue(view.data.isEmpty());
        assertTrue(view.lastPage);

        SessionStore.saveLogin("10001", "token-10001", null);
        // The unknown id 9999 gives failure, the server's message, and state 1 reported back.
        assertEquals("false 比赛不存在 1", toggle(9999, 0, 1));
    }
}

/*
 * Opens MatchDetailActivity the way a match row does and checks its header against the
 * StandInServer rule, logged in as user 10001. Rows come from MatchPresenter into Reserves, a
 * RecordingListView, and are passed to the activity as extras. After each click the test checks
 * the reserve star's selected state and the reserves stored under meLists for the user. The
 * football and basketball rows start out reserved, so each star opens on.
 */
package app.ui.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.match.detail.MatchDetailActivity;
import com.zalbenex.live.ui.match.model.MatchDetailBase;

import app.core.SessionStore;
import app.match4.MatchItem;
import app.match4.MatchPresenter;
import app.match4.MatchView;
import app.match3.MatchTabFragmentTest;

import com.zalbenex.live.testing.RecordingListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    static class Reserves extends RecordingListView<MatchItem> implements MatchView {
    }

    /**
     * Keys such as "0:3001" and "1:4001" pair the match's sport number with its id; the check is a
     * substring search in the user's reserve array.
     */
    private boolean reserved(String key) {
        return server.get().state().read(root -> root.getAsJsonObject("meLists").getAsJsonObject("reserves")
                .getAsJsonArray("10001").toString().contains(key));
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The detail screen of a match row, as the row opens it. */
    private static MatchDetailActivity open(MatchItem row) {
        // The activity receives the row's id and type plus a MatchDetailBase made from the row
        // itself.
        Intent intent = new Intent().putExtra("matchId", row.getMatchId()).putExtra("matchType", row.getType())
                .putExtra("matchDetail", new MatchDetailBase(row));
        return Robolectric.buildActivity(MatchDetailActivity.class, intent).setup().get();
    }

    /**
     * A reserved match row opens the header with its teams and its star on once the detail has
     * loaded, football or basketball; the star cancels and reserves with the match's sport; an
     * esports header reads the esports state.
     */
    @Test
    public void theHeaderShowsAReservedMatchAndItsStarCancelsTheReserve() {
        SessionStore.saveLogin("10001", "token-10001", null);
        Reserves rows = new Reserves();
        new MatchPresenter(rows).requestPage(1, null);
        // The wait ends once the recording view has at least one answer, that is once page 1 has
        // arrived.
        Waits.until(() -> rows.answers > 0);
        MatchItem row = rows.data.stream().filter(item -> item.getMatchId() == 3001).findFirst().get();

        FragmentActivity activity = open(row);
        // The home name stays empty until the header is filled, so the text assertions below wait
        // for it.
        Waits.until(() -> activity.findViewById(R.id.homeNameText) != null && text(activity, R.id.homeNameText).length() > 0);
        assertEquals("红队 蓝队 未开始 0 0", text(activity, R.id.homeNameText) + " " + text(activity, R.id.awayNameText)
                + " " + text(activity, R.id.stateText) + " " + text(activity, R.id.homeScoreText) + " " + text(activity, R.id.awayScoreText));
        Waits.until(() -> activity.findViewById(R.id.collectView).isSelected());

        // The first click cancels the reserve and the second restores it; each time the star and
        // the stored key change together.
        activity.findViewById(R.id.collectView).performClick();
        Waits.until(() -> !activity.findViewById(R.id.collectView).isSelected());
        assertFalse(reserved("0:3001"));
        activity.findViewById(R.id.collectView).performClick();
        Waits.until(() -> activity.findViewById(R.id.collectView).isSelected());
        assertTrue(reserved("0:3001"));

        // The basketball row's star cancels under key "1:4001", whose sport part differs from the
        // football row's "0:3001".
        FragmentActivity basketball = open(rows.data.stream().filter(item -> item.getMatchId() == 4001).findFirst().get());
        Waits.until(() -> basketball.findViewById(R.id.collectView) != null && basketball.findViewById(R.id.collectView).isSelected());
        basketball.findViewById(R.id.collectView).performClick();
        Waits.until(() -> !basketball.findViewById(R.id.collectView).isSelected());
        assertFalse(reserved("1:4001"));

        // The esports tab's row of match 5001, being played, opens a header that says so.
        FragmentActivity game = MatchTabFragmentTest.openFirstRow(3, 0);
        Waits.until(() -> game.findViewById(R.id.stateText) != null);
        assertEquals(game.getString(R.string.match_started), text(game, R.id.stateText));
    }
}

/*
 * Shows PredicateFragment for a game id and match id in a Robolectric activity with the
 * StandInServer rule active, waits for its past-matches list, and checks the rows of
 * PredicateAdapter. pastRows() returns the adapter's data list. The rows run as a rate summary,
 * then a sheet title, then one row per past match. Game 202 gives the football sheet and game 201
 * the basketball sheet.
 */
package odds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.mvp.ListItem;

@RunWith(RobolectricTestRunner.class)
public class PredicateFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static List<ListItem> pastRows(FragmentActivity activity, int gameId, int matchId) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PredicateFragment.newInstance(gameId, matchId)).commitNow();
        RecyclerView past = activity.findViewById(R.id.rcv_predicate_past_sport);
        Waits.until(() -> past.getAdapter() != null && past.getAdapter().getItemCount() > 0);
        return ((PredicateAdapter) past.getAdapter()).getData();
    }

    /** Football head-to-head: Red won 2, drew 1 and lost 1 of the four meetings. */
    @Test
    public void theHeadToHeadRatesAndMatchesOfTheHomeTeamAreShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<ListItem> rows = pastRows(activity, 202, 3001);
        // Six rows: the rate summary, the title and the four meetings.
        assertEquals(6, rows.size());
        PredicateAdapter.BriefingRateItem rates = (PredicateAdapter.BriefingRateItem) rows.get(0);
        // 2 wins in 4 meetings give 50%.
        assertEquals("50%", rates.rate1);
        // subtitle1 counts wins, draws and losses ("胜", "平", "负"), and subtitle3 splits the same
        // four meetings 2, 0 and 2.
        assertEquals("2胜 1平 1负", rates.subtitle1);
        assertEquals("2大 0走 2小", rates.subtitle3);
        assertTrue(rows.get(1) instanceof PredicateAdapter.SoccerSheetTitleItem);
        PredicateAdapter.SoccerPastItem first = (PredicateAdapter.SoccerPastItem) rows.get(2);
        // The first meeting, 2:1, has its home side in the win colour and its away side in the
        // lose colour.
        assertEquals("2:1", first.scoreBoard);
        assertEquals("大", first.goalContent);
        assertEquals("赢", first.handicapContent);
        assertEquals(R.color.predicate_win_color, first.homeColor);
        assertEquals(R.color.predicate_lose_color, first.awayColor);

        // Same home and away sides only: the two meetings Red played at home.
        activity.findViewById(R.id.cb_predicate_past_action_same_host_guest).performClick();
        // Four rows now: the summary, the title and the two meetings; the wait reads the list
        // returned by pastRows again.
        Waits.until(() -> rows.size() == 4);
        assertEquals("1胜 0平 1负", ((PredicateAdapter.BriefingRateItem) rows.get(0)).subtitle1);
    }

    /** Basketball uses its own sheet, and an unknown match leaves only the empty row. */
    @Test
    public void basketballHasItsOwnSheetAndAFailedLoadShowsTheEmptyRow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<ListItem> rows = pastRows(activity, 201, 4001);
        // The basketball summary has no draw count.
        assertEquals("2胜 0负", ((PredicateAdapter.BriefingRateItem) rows.get(0)).subtitle1);
        assertTrue(rows.get(1) instanceof PredicateAdapter.BasketballSheetTitleItem);
        assertEquals("110:102", ((PredicateAdapter.BasketballPastItem) rows.get(2)).scoreBoard);

        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<ListItem> failed = pastRows(other, 202, 9999);
        // A failed load leaves one EmptyItem and no summary or title row.
        assertEquals(1, failed.size());
        assertTrue(failed.get(0) instanceof PredicateAdapter.EmptyItem);
    }
}

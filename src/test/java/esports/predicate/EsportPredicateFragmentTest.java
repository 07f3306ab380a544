/*
 * Shows EsportPredicateFragment in a Robolectric activity while the StandInServer rule is active,
 * and checks the rows its EsportPredicateAdapter holds. show() attaches the fragment and stores
 * its adapter in the adapter field. click() and heads() then read that field, so each test that
 * uses them calls show() first. click() presses a filter control and waits for the rows to be
 * replaced; heads() turns the team record rows into comparable strings.
 */
package esports.predicate;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import app.mvp.ListItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class EsportPredicateFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private EsportPredicateAdapter adapter;

    private FragmentActivity show(int gameId, int matchId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EsportPredicateFragment fragment = EsportPredicateFragment.newInstance(true, 3, gameId, matchId);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        adapter = (EsportPredicateAdapter) list.getAdapter();
        // Row 3 is read by click() and by the tests, so the wait needs at least four rows; idling
        // the main looper then runs the work posted to it.
        Waits.until(() -> adapter.getData().size() > 3);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks a control of the page's filter row and waits for the rows it loads. */
    private List<String> click(FragmentActivity activity, int id) {
        // The row object at position 3 is kept so that the wait can tell by identity that new rows
        // have arrived.
        Object before = adapter.getData().get(3);
        activity.findViewById(id).performClick();
        Waits.until(() -> adapter.getData().size() > 3 && adapter.getData().get(3) != before);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return heads();
    }

    /** Each team's record row as "name win-lose rate", in list order. */
    private List<String> heads() {
        List<String> rows = new ArrayList<>();
        for (ListItem item : adapter.getData()) {
            // Rows of other types, such as the header and the score rows, are skipped.
            if (item instanceof EsportPredicateAdapter.RecentHeadItem) {
                EsportPredicateAdapter.RecentHeadItem head = (EsportPredicateAdapter.RecentHeadItem) item;
                rows.add(head.name + " " + head.win + "-" + head.lose + " " + head.winRateText);
            }
        }
        return rows;
    }

    /** The page opens on each team's recent form, counted from their last three series. */
    @Test
    public void thePageShowsEachTeamsRecentForm() {
        show(1, 5001);
        EsportPredicateAdapter.ControlItem header = (EsportPredicateAdapter.ControlItem) adapter.getData().get(0);
        assertEquals("ALP", header.homeName);
        assertEquals("BRV", header.awayName);
        // 1 win in 3 series shows 33% and 2 in 3 shows 67%, so the rate is rounded, not cut off.
        assertEquals(List.of("ALP 1-2 33%", "BRV 2-1 67%"), heads());
        EsportPredicateAdapter.BriefScoresItem games = (EsportPredicateAdapter.BriefScoresItem) adapter.getData().get(3);
        assertEquals("3 4 3 2", games.homeWin + " " + games.homeLose + " " + games.awayWin + " " + games.awayLose);
    }

    /** Head-to-head keeps only the two teams' meetings; the league filter drops other leagues. */
    @Test
    public void theFiltersChangeWhichSeriesCount() {
        FragmentActivity activity = show(1, 5001);
        assertEquals(List.of("ALP 1-1 50%", "BRV 1-1 50%"), click(activity, R.id.rbHistory));
        EsportPredicateAdapter.BriefScoresItem games = (EsportPredicateAdapter.BriefScoresItem) adapter.getData().get(3);
        assertEquals("2 2", games.homeWin + " " + games.homeLose);
        // Returns to the recent view before the league checkbox is ticked; the rows it loads are
        // not checked.
        click(activity, R.id.rbRecent);
        // ALP falls from 1-2 to 1-1 while BRV keeps 2-1, so one of ALP's lost series is dropped.
        assertEquals(List.of("ALP 1-1 50%", "BRV 2-1 67%"), click(activity, R.id.cbOnlyRecentGame));
    }

    /** A match the server does not know shows the empty rows instead of figures. */
    @Test
    public void anUnknownMatchShowsEmptyRows() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, EsportPredicateFragment.newInstance(true, 3, 1, 9999)).commitNow();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        EsportPredicateAdapter empty = (EsportPredicateAdapter) list.getAdapter();
        // This page waits for exactly five rows, and positions 2 and 4 both report item type 8.
        Waits.until(() -> empty.getData().size() == 5);
        assertEquals(8, empty.getData().get(2).getItemType());
        assertEquals(8, empty.getData().get(4).getItemType());
    }
}

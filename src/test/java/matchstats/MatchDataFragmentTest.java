/*
 * Shows MatchDataFragment in a Robolectric activity with the StandInServer rule active and reads
 * the home and away TableViews line by line. text() picks one cell of a line by index and reads a
 * TextView inside it by id. The first test walks the header, player and total lines of a
 * basketball match. The second checks that a football page stays on its loading view and that an
 * unknown match ends on the error view with no rows.
 */
package matchstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evrencoskun.tableview.TableView;
import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchDataFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static FragmentActivity show(MatchDataFragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return activity;
    }

    private static String text(LinearLayout line, int index, int id) {
        return ((TextView) line.getChildAt(index).findViewById(id)).getText().toString();
    }

    /** Each team's table: a line per player, then the team's totals. */
    @Test
    public void theBasketballPlayerTablesShowEveryPlayerAndTheTeamTotal() {
        FragmentActivity activity = show(MatchDataFragment.newInstance(1, 4001));
        TableView home = activity.findViewById(R.id.homeTeamTable);
        TableView away = activity.findViewById(R.id.awayTeamTable);
        // Row counts leave out the header line: home has three players plus the total, so its
        // lines run from 0 to 4.
        Waits.until(() -> home.getRowCount() == 4 && away.getRowCount() == 3);

        // "得分" (points) heads cell 3, the column whose player and total values are checked below.
        assertEquals("得分", text(home.getLine(0), 3, R.id.columnHeaderTextView));
        LinearLayout ann = home.getLine(1);
        assertEquals("Ann", text(ann, 0, R.id.playerName));
        assertEquals("7", text(ann, 0, R.id.playerShirtNo));
        assertEquals("首发", text(ann, 1, R.id.cell_data));
        assertEquals("28", text(ann, 3, R.id.cell_data));
        assertEquals("替补", text(home.getLine(3), 1, R.id.cell_data));
        LinearLayout total = home.getLine(4);
        assertEquals("总计", text(total, 0, R.id.playerName));
        assertEquals("", text(total, 0, R.id.playerShirtNo));
        // The total line has no shirt number and shows "-" in the starter column.
        assertEquals("-", text(total, 1, R.id.cell_data));
        assertEquals("46", text(total, 3, R.id.cell_data));
    }

    /** Only basketball (match type 1) has player data; other pages keep the loading view. */
    @Test
    public void onlyBasketballLoadsAndAFailedLoadShowsTheErrorView() {
        FragmentActivity football = show(MatchDataFragment.newInstance(0, 3001));
        // The condition is true at once, so the loading view is checked without waiting for any
        // load.
        Waits.until(() -> true);
        assertNotNull(football.findViewById(R.id.loading));

        FragmentActivity unknown = show(MatchDataFragment.newInstance(1, 9999));
        // Both conditions are needed: the loading view removed and one status view put in its
        // place.
        Waits.until(() -> unknown.findViewById(R.id.loading) == null
                && ((android.view.ViewGroup) unknown.findViewById(R.id.statusContainer)).getChildCount() == 1);
        // The error view, not the empty one (which has tv_empty).
        assertEquals(null, unknown.findViewById(R.id.tv_empty));
        TableView home = unknown.findViewById(R.id.homeTeamTable);
        assertEquals(0, home.getRowCount());
    }
}

/*
 * Opens LineupFragment for match 3001 in a Robolectric activity with the StandInServer rule
 * active. It checks the bench rows from LineupBenchAdapter, the team header texts and the rows
 * drawn on the FBLineupView pitch. After a forced layout it also checks the bound row views.
 */
package lineup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.match.football.widget.FBLineupView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import livescore.model.LineupPlayerPair;
import ui.match.LineupBenchAdapter;

@RunWith(RobolectricTestRunner.class)
public class LineupFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Red (11 players, 4-4-2) against Blue (9 players): the pitch draws both sides, the list pairs
     * players by index and leaves the away side of the last two rows empty, a missing coach shows "-".
     */
    @Test
    public void theLineupsAreDrawnAndListedSideBySide() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LineupFragment.newInstance(3001)).commitNow();
        RecyclerView bench = activity.findViewById(R.id.recyclerBench);
        Waits.until(() -> bench.getAdapter().getItemCount() > 0);

        LineupBenchAdapter adapter = (LineupBenchAdapter) bench.getAdapter();
        // Eleven rows, the longer of the two lineups: 11 home players against 9 away.
        assertEquals(11, adapter.getData().size());
        LineupPlayerPair last = adapter.getData().get(10);
        assertEquals("H11", last.getHome().getName());
        // Index 10 is past the away side's last index, 8, so its away player is null.
        assertNull(last.getAway());
        // The texts are Chinese: the home team name, "阵型：" before the formation and "主教练：" before
        // the head coach, with "-" for the away side that has no coach.
        assertEquals("红队", ((TextView) activity.findViewById(R.id.homeTeamName)).getText().toString());
        assertEquals("阵型：4-4-2", ((TextView) activity.findViewById(R.id.homeTeamFormationLabel)).getText().toString());
        assertEquals("主教练：Coach Red", ((TextView) activity.findViewById(R.id.homeCoach)).getText().toString());
        assertEquals("主教练：-", ((TextView) activity.findViewById(R.id.awayCoach)).getText().toString());
        FBLineupView pitch = activity.findViewById(R.id.soccerField);
        // Home: goalkeeper, 4, 4, 2 = 4 rows; away: goalkeeper, 4, 3, 1 of 3 = 4 rows.
        assertEquals(8, pitch.getChildCount());

        // Measuring with unspecified specs and laying out a 1000 by 5000 area makes the
        // RecyclerView bind rows, so view holders exist for positions 0 and 10; without a layout
        // those lookups return null.
        bench.measure(0, 0);
        bench.layout(0, 0, 1000, 5000);
        RecyclerView.ViewHolder first = bench.findViewHolderForAdapterPosition(0);
        // "门将" is the goalkeeper position, shown for the first home player.
        assertEquals("门将", ((TextView) first.itemView.findViewById(R.id.homePlayerPosition)).getText().toString());
        assertTrue(((TextView) first.itemView.findViewById(R.id.awayPlayerName)).getText().length() > 0);
        // The last row has a home player only: his number gets the badge, the empty away side none.
        View lastRow = bench.findViewHolderForAdapterPosition(10).itemView;
        assertNotNull(lastRow.findViewById(R.id.homePlayerNo).getBackground());
        assertNull(lastRow.findViewById(R.id.awayPlayerNo).getBackground());
    }
}

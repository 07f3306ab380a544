/*
 * Hosts LaneTabFragment for match 5001 in a bare FragmentActivity and reads the player stat rows
 * each lane's child page shows. The lane helper waits until the child page for a laneKey is
 * resumed and its PlayerStatsLolAdapter holds rows, then returns that adapter. The test compares
 * home and away values of chosen rows, then switches the ViewPager2 to reach a second lane.
 */
package app.lane;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import app.esports.stats.PlayerStatsLolAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LaneTabFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** The stat rows of the lane page at the given position, once its data has arrived. */
    private PlayerStatsLolAdapter lane(LaneTabFragment page, int position) {
        // Child pages are created before their data arrives. The wait succeeds only for a resumed
        // child whose laneKey matches and whose stat list is non-empty; a matching child still
        // loading makes this poll return false.
        Waits.until(() -> {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (child.isResumed() && child.getArguments().getInt("laneKey") == position && child.getView() != null) {
                    RecyclerView rows = child.getView().findViewById(R.id.playerTechnicalStats);
                    return rows.getAdapter() != null && !((PlayerStatsLolAdapter) rows.getAdapter()).getData().isEmpty();
                }
            }
            return false;
        });
        // A second pass finds the matching child again to return its adapter, now known to hold
        // rows.
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child.getArguments().getInt("laneKey") == position) {
                RecyclerView rows = child.getView().findViewById(R.id.playerTechnicalStats);
                return (PlayerStatsLolAdapter) rows.getAdapter();
            }
        }
        // Thrown when no child carries the requested laneKey.
        throw new AssertionError("no lane " + position);
    }

    /**
     * Formats one row as the home value, a bar, then the away value.
     */
    private static String row(PlayerStatsLolAdapter adapter, int index) {
        PlayerStatsLolAdapter.ItemData item = adapter.getData().get(index);
        return item.getHomeValue() + " | " + item.getAwayValue();
    }

    /** Each lane tab compares the two teams' players of that lane over their recent series. */
    @Test
    public void eachLaneComparesThatLanesPlayers() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LaneTabFragment page = LaneTabFragment.Factory.newInstance(1, 5001, "live");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Drains the main looper once the page is attached, before the first lane is polled.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        PlayerStatsLolAdapter top = lane(page, 0);
        assertEquals("4.25 | 6.14", row(top, 1));
        // Row 0 holds the win rate, with the win and loss record in its second value fields; row 1
        // holds plain numbers.
        PlayerStatsLolAdapter.ItemData winRate = top.getData().get(0);
        assertEquals("win: 1, lose: 2", winRate.getHomeValue1());
        assertEquals("win: 2, lose: 1", winRate.getAwayValue1());

        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        // The helper matches laneKey to the pager position, so selecting page 1 brings up lane key
        // 1.
        assertEquals(5, pager.getAdapter().getItemCount());
        // Without smooth scrolling, page 1 is selected at once.
        pager.setCurrentItem(1, false);
        assertEquals("2.69", lane(page, 1).getData().get(1).getHomeValue());
    }
}

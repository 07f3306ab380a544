/*
 * Tests the standings page MatchDetailFragment in a MatchPageHost under the StandInServer rule.
 * open() shows the page for a sport and a match id. rows() waits for the list to have items, then
 * lays it out 720 pixels wide so its rows become child views. row() joins the texts of the chosen
 * TextViews of one child, separated by spaces. Football expects one table with the tab strip
 * hidden, basketball expects one tab per group, and a match without standings expects the empty
 * view.
 */
package app.match.standing;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;
import com.zalbenex.live.testing.MatchPageHost;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private MatchPageHost open(int matchType, int matchId) {
        return Robolectric.buildActivity(MatchPageHost.class).setup().get()
                .show(MatchDetailFragment.Companion.newInstance(matchType, matchId));
    }

    private static RecyclerView rows(MatchPageHost host) {
        // Each check looks the list up again, since the view or its adapter may be missing until
        // the load answers.
        Waits.until(() -> {
            RecyclerView list = host.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // An UNSPECIFIED height lets the list grow to fit its rows, so the rows checked below are
        // attached children.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    private static String row(RecyclerView list, int position, int... ids) {
        // getChildAt counts attached children, so it equals the adapter position only because the
        // list starts at its top and is not scrolled.
        View item = list.getChildAt(position);
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            // A space is added only before the second and later texts, so three ids give "a b c".
            text.append(text.length() == 0 ? "" : " ").append(((TextView) item.findViewById(id)).getText());
        }
        return text.toString();
    }

    /** A football match shows its competition's table, ranked by points then goal difference, with no tab strip. */
    @Test
    public void footballStandingsAreOneRankedTable() {
        MatchPageHost host = open(0, 3002);
        RecyclerView list = rows(host);

        assertEquals(4, list.getAdapter().getItemCount());
        int[] ids = {R.id.footballStandingIndex, R.id.footballStandingTeamName, R.id.footballStandingResult,
                R.id.footballStandingGoal, R.id.footballStandingScore};
        // The columns are index, team, result, goals and points; 28 = 9*3 + 1, reading 9/1/2 as
        // wins, draws and losses.
        assertEquals("1 红队 9/1/2 25/10 28", row(list, 0, ids));
        // Green and Blue tie on 26 points, so goal difference decides the order: 22 - 9 = 13 beats
        // 20 - 9 = 11.
        assertEquals("2 绿队 8/2/2 22/9 26", row(list, 1, ids));
        assertEquals("3 蓝队 8/2/2 20/9 26", row(list, 2, ids));
        assertEquals(View.GONE, host.findViewById(R.id.tabLayout).getVisibility());
    }

    /** Basketball standings come as one tab per group, ranked by win rate, with games behind the leader. */
    @Test
    public void basketballStandingsHaveATabPerGroup() {
        MatchPageHost host = open(1, 4001);
        RecyclerView list = rows(host);

        TabLayout tabs = host.findViewById(R.id.tabLayout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("West East", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        int[] ids = {R.id.basketballStandingIndex, R.id.basketballStandingTeamName, R.id.basketballStandingResult,
                R.id.basketballStandingRate, R.id.basketballStandingScore};
        // Win rate is 12 / (12 + 4) = 75.0% and 10 / 16 = 62.5%. Games behind is ((12 - 10) + (6 -
        // 4)) / 2 = 2.0, and the leader shows "-".
        assertEquals("1 太阳 12/4 75.0% -", row(list, 0, ids));
        assertEquals("2 星辰 10/6 62.5% 2.0", row(list, 1, ids));
    }

    /** A basketball match without standings shows the empty view instead of tabs. */
    @Test
    public void noStandingsShowsTheEmptyView() {
        MatchPageHost host = open(1, 9999);
        // emptyNest becoming visible is the sign of the answer, since a list with no rows cannot
        // be waited on by its count.
        Waits.until(() -> host.findViewById(R.id.emptyNest).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, host.findViewById(R.id.viewpager).getVisibility());
    }
}

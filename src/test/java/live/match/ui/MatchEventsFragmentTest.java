/*
 * Feeds match data parsed from JSON into MatchPageHost and shows MatchEventsFragment, checking how
 * the events are split into pages. open() gives the host the match before it shows the fragment.
 * Basketball data, read as MatchListItem, holds tlive as a list of per-period lists. Football
 * data, read as MatchDetail, holds a flat list.
 */
package live.match.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.gson.factory.GsonFactory;
import com.smallnine.live.R;
import com.zalbenex.live.testing.MatchPageHost;
import com.zalbenex.live.testing.Waits;

import livescore.model.MatchDetail;
import livescore.model.MatchInfo;
import livescore.model.MatchListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchEventsFragmentTest {

    private static MatchPageHost open(MatchInfo match) {
        MatchPageHost host = Robolectric.buildActivity(MatchPageHost.class).setup().get();
        host.updateMatchInfo(match);
        return host.show(MatchEventsFragment.Companion.newInstance());
    }

    /** A basketball match's events get one tab per period, and each page lists its period's events. */
    @Test
    public void periodsBecomeTabbedPages() {
        // Two periods: the first has two events, the second has one.
        MatchListItem match = GsonFactory.getSingletonGson().fromJson("{\"tlive\": ["
                + "[{\"conducttime\": \"10:00\", \"info\": \"Suns 2-0\", \"goal_type\": 1},"
                + " {\"conducttime\": \"08:12\", \"info\": \"Stars 2-2\", \"goal_type\": 2}],"
                + "[{\"conducttime\": \"11:40\", \"info\": \"Suns 30-28\", \"goal_type\": 1}]]}", MatchListItem.class);
        MatchPageHost host = open(match);

        // The list is looked up on every check and may still be missing, so null is tested before
        // its adapter.
        Waits.until(() -> {
            RecyclerView page = host.findViewById(R.id.recyclerView);
            return page != null && page.getAdapter() != null && page.getAdapter().getItemCount() > 0;
        });
        TabLayout tabs = host.findViewById(R.id.tabLayout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(host.getString(R.string.part_one) + " " + host.getString(R.string.part_two),
                tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        RecyclerView page = host.findViewById(R.id.recyclerView);
        // Two items match the first period's two events, not the second period's one.
        assertEquals(2, page.getAdapter().getItemCount());
    }

    /** A football match's flat event list is a single page without tabs; no events shows the empty view. */
    @Test
    public void oneListHidesTheTabsAndNoEventsShowsEmpty() {
        MatchDetail match = GsonFactory.getSingletonGson().fromJson(
                "{\"tlive\": [{\"time\": \"12'\", \"data\": \"12' - Goal\", \"type\": 1, \"position\": 1}]}",
                MatchDetail.class);
        MatchPageHost host = open(match);
        // A flat list gives a single page, so only the eventContent view is awaited.
        Waits.until(() -> host.findViewById(R.id.eventContent) != null);
        assertEquals(View.GONE, host.findViewById(R.id.tabLayout).getVisibility());

        // A MatchDetail with no events set; the wait for the empty view to turn visible is itself
        // the check.
        MatchPageHost empty = open(new MatchDetail());
        Waits.until(() -> empty.findViewById(R.id.emptyNest).getVisibility() == View.VISIBLE);
    }
}

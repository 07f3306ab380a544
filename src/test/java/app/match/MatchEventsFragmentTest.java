/*
 * Tests the important-events page MatchEventsFragment, shown in a MatchPageHost under the
 * StandInServer rule. The page either takes the match that the host's presenter loads by id, or
 * one pushed in with updateMatchInfo, and fills a MatchEventAdapter. The first newInstance
 * argument is the sport: 0 for the football tests and 1 for the basketball one. The football tests
 * check team names, venue and event rows, or the empty view for a match not yet started. The
 * basketball test checks that each period gets its own title row.
 */
package app.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.gson.factory.GsonFactory;
import com.smallnine.live.R;
import com.zalbenex.live.testing.DataScreens;
import com.zalbenex.live.testing.MatchPageHost;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.match.detail.MatchDetailActivity;

import app.match.ui.MatchTabsFragment;
import app.match3.MatchTabFragmentTest;

import livescore.model.EventInfo;
import livescore.model.MatchListItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ui.match.MatchEventAdapter;

@RunWith(RobolectricTestRunner.class)
public class MatchEventsFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The football "important events" page shows the teams of the match its host loaded, and its
     * events once it has started; in the match detail screen, on its first open.
     */
    @Test
    public void theFootballPageShowsTheLoadedMatch() {
        MatchPageHost host = Robolectric.buildActivity(MatchPageHost.class).setup().get()
                .show(MatchEventsFragment.Companion.newInstance(0, false));
        // The page is filled from what the host's presenter loads for match 3003, which the
        // assertions below expect to give two event rows.
        host.presenter.loadRankList(3003);

        RecyclerView list = host.findViewById(R.id.recyclerView);
        // The wait is on the item count because the rows arrive only after the load answers; names
        // and venue are read once the count reaches 2.
        Waits.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("雄狮 猛虎", ((TextView) host.findViewById(R.id.homeTeamName)).getText() + " "
                + ((TextView) host.findViewById(R.id.awayTeamName)).getText());
        // getData() of an EventInfo row holds the text shown; the first row is expected to be the
        // 1-0 event.
        assertEquals("进球 1-0", ((MatchEventAdapter) list.getAdapter()).getData().get(0).getData());
        assertEquals("雄狮球场", ((TextView) host.findViewById(R.id.venueInfo)).getText().toString());

        // The match tab's row of the match opens its detail, whose page shows the events on first open.
        MatchDetailActivity detail = MatchTabFragmentTest.openFirstRow(1, 0);
        // Page 0 of the detail's MatchTabsFragment is taken as the events page; page() selects it
        // and waits for it to resume.
        Fragment status = DataScreens.resumed(detail.getSupportFragmentManager(), MatchTabsFragment.class);
        RecyclerView events = MatchTabFragmentTest.page(status, 0).requireView().findViewById(R.id.recyclerView);
        // The same two events as on the standalone page, reached without switching tabs first.
        Waits.until(() -> events.getAdapter().getItemCount() == 2);
    }

    /** A match not started yet has no events: the page shows the empty view. */
    @Test
    public void aMatchNotStartedShowsTheEmptyView() {
        MatchPageHost host = Robolectric.buildActivity(MatchPageHost.class).setup().get()
                .show(MatchEventsFragment.Companion.newInstance(0, false));
        // 3001 has not started, so its list stays empty; the home team name appearing is used as
        // the sign that the load has answered.
        host.presenter.loadRankList(3001);

        Waits.until(() -> "红队".contentEquals(((TextView) host.findViewById(R.id.homeTeamName)).getText()));
        assertTrue(((MatchEventAdapter) ((RecyclerView) host.findViewById(R.id.recyclerView)).getAdapter()).hasEmptyView());
    }

    /** Basketball periods become a title row each, latest period first, followed by its events. */
    @Test
    public void periodsGetTitleRows() {
        MatchPageHost host = Robolectric.buildActivity(MatchPageHost.class).setup().get()
                .show(MatchEventsFragment.Companion.newInstance(1, false));
        // Passed in directly rather than loaded: tlive holds two periods, each an array with one
        // event.
        host.updateMatchInfo(GsonFactory.getSingletonGson().fromJson("{\"tlive\": ["
                + "[{\"conducttime\": \"05:12\", \"info\": \"猛牛 55-50\", \"goal_type\": 1}],"
                + "[{\"conducttime\": \"00:00\", \"info\": \"雄鹰 28-25\", \"goal_type\": 2}]]}", MatchListItem.class));

        RecyclerView list = host.findViewById(R.id.recyclerView);
        Waits.until(() -> !((MatchEventAdapter) list.getAdapter()).getData().isEmpty());
        List<EventInfo> rows = ((MatchEventAdapter) list.getAdapter()).getData();
        // Two periods with one event each give 4 rows: part_two's title, the 55-50 event,
        // part_one's title, then its event.
        assertEquals(4, rows.size());
        assertEquals(host.getString(R.string.part_two), rows.get(0).getData());
        assertEquals("猛牛 55-50", rows.get(1).getData());
        assertEquals(host.getString(R.string.part_one), rows.get(2).getData());
        // Title rows carry type -1, which sets them apart from the event rows.
        assertEquals(-1, rows.get(2).getType());
    }
}

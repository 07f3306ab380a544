package app.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.gson.factory.GsonFactory;
import com.smallnine.live.R;
import com.zalbenex.live.testing.MatchPageHost;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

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

    /** The football "important events" page shows the teams of the match its host loaded; without events it shows the empty view. */
    @Test
    public void theFootballPageShowsTheLoadedMatch() {
        MatchPageHost host = Robolectric.buildActivity(MatchPageHost.class).setup().get()
                .show(MatchEventsFragment.Companion.newInstance(0, false));
        host.presenter.loadRankList(3001);

        Waits.until(() -> "Red".contentEquals(((TextView) host.findViewById(R.id.homeTeamName)).getText()));
        assertEquals("Blue", ((TextView) host.findViewById(R.id.awayTeamName)).getText().toString());
        assertTrue(((MatchEventAdapter) ((RecyclerView) host.findViewById(R.id.recyclerView)).getAdapter()).hasEmptyView());
    }

    /** Basketball periods become a title row each, latest period first, followed by its events. */
    @Test
    public void periodsGetTitleRows() {
        MatchListItem match = GsonFactory.getSingletonGson().fromJson("{\"tlive\": ["
                + "[{\"conducttime\": \"11:40\", \"info\": \"Suns 30-28\", \"goal_type\": 1}],"
                + "[{\"conducttime\": \"10:00\", \"info\": \"Suns 2-0\", \"goal_type\": 1},"
                + " {\"conducttime\": \"08:12\", \"info\": \"Stars 2-2\", \"goal_type\": 2}]]}", MatchListItem.class);
        MatchPageHost host = Robolectric.buildActivity(MatchPageHost.class).setup().get();
        host.updateMatchInfo(match);
        host.show(MatchEventsFragment.Companion.newInstance(1, false));

        RecyclerView list = host.findViewById(R.id.recyclerView);
        Waits.until(() -> list.getAdapter().getItemCount() > 0);
        List<EventInfo> rows = ((MatchEventAdapter) list.getAdapter()).getData();
        assertEquals(5, rows.size());
        assertEquals(host.getString(R.string.part_two), rows.get(0).getData());
        assertEquals("Suns 30-28", rows.get(1).getData());
        assertEquals(host.getString(R.string.part_one), rows.get(2).getData());
        assertEquals(-1, rows.get(2).getType());
    }
}

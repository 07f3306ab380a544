/*
 * Tests MatchListFragment, the classify page of the live tab, for a logged-in user under the
 * StandInServer rule. The @Before step saves a login, shows LiveFragment and selects its first
 * ViewPager2 page. It then keeps the resumed MatchListFragment and its list adapter. rowsAfter()
 * runs an action that starts a reload, waits until the first row object has been replaced, and
 * returns the match ids. The tests use it to check the reserve toggle, the day strip and the sport
 * tabs.
 */
package app.match2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smallnine.live.R;
import com.zalbenex.live.testing.DataScreens;
import com.zalbenex.live.testing.MatchPageHost;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;
import app.live.LiveFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchListFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private MatchListFragment classify;
    private BaseQuickAdapter<MatchItem, ?> adapter;

    /** Opens the live tab on its classify page, as the main screen does. */
    @Before
    public void openClassifyPage() {
        // The login is saved before the page opens so that the first load carries user 10001's
        // reserves; the server state read later is keyed by this id.
        SessionStore.saveLogin("10001", "token-10001", null);
        LiveFragment live = LiveFragment.newInstance();
        Robolectric.buildActivity(MatchPageHost.class).setup().get().show(live);
        ((ViewPager2) live.requireView().findViewById(R.id.viewpager)).setCurrentItem(0, false);
        classify = DataScreens.resumed(live.getChildFragmentManager(), MatchListFragment.class);
        adapter = (BaseQuickAdapter<MatchItem, ?>) ((RecyclerView) classify.requireView().findViewById(R.id.recyclerView)).getAdapter();
    }

    /** The match ids of the list once the load started by action has replaced its first row. */
    private List<Integer> rowsAfter(Runnable action) {
        // The first row is compared by reference, so a reload that shows the same matches still
        // counts as changed if it builds new items.
        MatchItem first = adapter.getData().isEmpty() ? null : adapter.getData().get(0);
        action.run();
        // An empty list ends the wait only if there was a first row before; otherwise the wait
        // needs a different first object.
        Waits.until(() -> adapter.getData().isEmpty() ? first != null : adapter.getData().get(0) != first);
        return ids();
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        adapter.getData().forEach(item -> ids.add(item.getSourceId()));
        return ids;
    }

    private RecyclerView.ViewHolder row(int position) {
        RecyclerView list = classify.requireView().findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void todaysFootballMatchesListAndTappingBookedCancelsTheReserveForTheNextLoad() {
        Waits.until(() -> adapter.getData().size() == 4);
        // Today's football matches in the order shown; row 1 is 3001, which user 10001 has
        // reserved.
        assertEquals(List.of(3003, 3001, 3005, 3002), ids());
        TextView state = row(1).itemView.findViewById(R.id.tv_state);
        assertEquals("已预约", state.getText().toString());

        state.performClick();
        Waits.until(() -> adapter.getData().get(1).getReserve() == 0);
        // The server keeps each user's reserves as strings under their id; the "0:3001" entry is
        // expected to be gone after the tap.
        assertFalse(server.get().state().read(root -> root.getAsJsonObject("meLists").getAsJsonObject("reserves")
                .getAsJsonArray("10001").toString().contains("0:3001")));

        // The refresh shows that the cancelled state comes back from the server on the next load,
        // not only from the row changed in place.
        rowsAfter(() -> classify.refresh());
        assertEquals("预约", ((TextView) row(1).itemView.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void theDayStripAndTheSportTabsPickThatDaysMatchesOfThatSport() {
        Waits.until(() -> adapter.getData().size() == 4);
        RecyclerView days = classify.requireView().findViewById(R.id.rv_date);
        assertEquals(6, days.getAdapter().getItemCount());

        // Each action changes one choice and keeps the other: basketball today, then basketball on
        // day 1 with no matches, then day 0 with esports.
        assertEquals(List.of(4002, 4001), rowsAfter(() -> classify.requireView().findViewById(R.id.tv_basketball).performClick()));
        assertEquals(List.of(), rowsAfter(() -> days.findViewHolderForAdapterPosition(1).itemView.performClick()));
        assertEquals(List.of(5001), rowsAfter(() -> {
            days.findViewHolderForAdapterPosition(0).itemView.performClick();
            classify.requireView().findViewById(R.id.tv_esports).performClick();
        }));
    }
}

/*
 * Tests the main screen's match tab and provides helpers that the other match tests share. page()
 * selects a ViewPager2 page and waits for it to resume, and rows() reads a list page once
 * refreshing stops. tabTitles() reads a TabLayout, and row() lays a list out so that a row's view
 * exists. openFirstRow() goes from a new main screen to the detail activity started by tapping a
 * first row. The tests cover each sport's day lists and the hot channels, a row opening its
 * detail, a reserve reaching the Me tab's reservations through MatchPresenter, and a visitor being
 * sent to log in.
 */
package app.match3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;
import com.zalbenex.live.model.HotMatchDetail;
import com.zalbenex.live.testing.DataScreens;
import com.zalbenex.live.ui.main.MainActivity;
import com.zalbenex.live.testing.RecordingListView;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.ui.match.detail.MatchDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;
import app.match4.MatchItem;
import app.match4.MatchPresenter;
import app.match4.MatchView;
import app.model.match.MatchInfo;

import app.transform.RoomType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchTabFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private MainActivity host;
    private MatchTabFragment tab;

    /** The match tab of the main screen. */
    private void openTab() {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The match tab is looked up only after this call selects RoomType.MATCH; openFirstRow
        // repeats the same step.
        host.setCallback(RoomType.MATCH);
        tab = DataScreens.resumed(host.getSupportFragmentManager(), MatchTabFragment.class);
    }

    /** A page of a ViewPager2 (FragmentStateAdapter tags it "f" and its item id), shown first. */
    public static Fragment page(Fragment parent, int position) {
        ViewPager2 pager = parent.requireView().findViewById(R.id.viewpager);
        pager.setCurrentItem(position, false);
        // FragmentStateAdapter tags each page "f" followed by its item id; for an adapter whose
        // ids are positions, position 2 gives "f2".
        String tag = "f" + pager.getAdapter().getItemId(position);
        // isResumed is checked as well because ViewPager2 resumes only the current page; other
        // pages found by tag may exist without being resumed.
        Waits.until(() -> parent.getChildFragmentManager().findFragmentByTag(tag) != null
                && parent.getChildFragmentManager().findFragmentByTag(tag).isResumed());
        return parent.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** The rows of a list page once it has answered: match ids, "date" for a date header. */
    public static List<String> rows(Fragment list) {
        SwipeRefreshLayout swipe = list.requireView().findViewById(R.id.swipeLayout);
        // A list is read only after swipeLayout stops refreshing, which the page is expected to do
        // once its load answers.
        Waits.until(() -> !swipe.isRefreshing());
        List<String> rows = new ArrayList<>();
        for (Object item : adapter(list).getData()) {
            // Items are either MatchInfo or HotMatchDetail; any other type would fail the cast
            // below.
            if (item instanceof MatchInfo) {
                rows.add(String.valueOf(((MatchInfo) item).getId()));
            } else {
                HotMatchDetail hot = (HotMatchDetail) item;
                // Item type 1 marks a date header, which carries no match id.
                rows.add(hot.getItemType() == 1 ? "date" : String.valueOf(hot.sourceid));
            }
        }
        return rows;
    }

    static BaseQuickAdapter<?, ?> adapter(Fragment list) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) list.requireView().findViewById(R.id.recyclerView)).getAdapter();
    }

    public static List<String> tabTitles(Fragment fragment) {
        TabLayout tabs = fragment.requireView().findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab without text into "null" instead of throwing.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** A row of a list, the list laid out first so that its rows exist. */
    public static View row(RecyclerView recycler, int position) {
        // A fixed 720 by 4000 layout gives every row used here a view holder; a position outside
        // it makes findViewHolderForAdapterPosition return null, and the next line then throws.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View rowView(Fragment list, int position) {
        return row(list.requireView().findViewById(R.id.recyclerView), position);
    }

    /** The detail that the first row of a list (sport page, then list page) of the main screen's match tab opens. */
    public static MatchDetailActivity openFirstRow(int sport, int list) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setCallback(RoomType.MATCH);
        // The inner page() picks the sport page and the outer one picks its list page; each waits
        // for its page to resume.
        Fragment page = page(page(DataScreens.resumed(main.getSupportFragmentManager(), MatchTabFragment.class), sport), list);
        // Called only for its wait, so the first row is loaded before it is tapped.
        rows(page);
        rowView(page, 0).performClick();
        // Under Robolectric the tap only records the intent, so the recorded intent is used to
        // build and set up the detail activity.
        return Robolectric.buildActivity(MatchDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The football page opens on today's schedule; each sport and the hot channels have their lists. */
    @Test
    public void theTabListsEachSportByDayAndTheHotChannels() {
        openTab();
        // The page indices used below follow this order: 0 hot, 1 football, 2 basketball, 3
        // esports.
        assertEquals(List.of("热门", "足球", "篮球", "电竞"), tabTitles(tab));
        Fragment football = page(tab, 1);
        assertEquals(List.of("进行中", "赛程", "赛果"), tabTitles(football));
        // Football's page 1 lists 3001, 3005 and 3002; page 0 holds only 3003.
        assertEquals(List.of("3001", "3005", "3002"), rows(page(football, 1)));
        assertEquals(List.of("3003"), rows(page(football, 0)));
        assertEquals(List.of("4001"), rows(page(page(tab, 2), 1)));
        assertEquals(List.of("5001"), rows(page(page(tab, 3), 0)));

        Fragment hot = page(tab, 0);
        Waits.until(() -> tabTitles(hot).size() == 4);
        assertEquals(List.of("全部", "英超", "西甲", "NBA"), tabTitles(hot));
        // The 全部 channel mixes sports under date headers: one date with 4003, then a second date
        // with the rest.
        assertEquals(List.of("date", "4003", "date", "3003", "4001", "3001", "3005", "3002"), rows(page(hot, 0)));
        assertEquals(List.of("date", "3001", "3002"), rows(page(hot, 1)));
        assertEquals(List.of("date", "3003", "3005"), rows(page(hot, 2)));
    }

    /** A row opens the match detail of its match. */
    @Test
    public void aRowOpensItsMatchDetail() {
        openTab();
        Fragment schedule = page(page(tab, 1), 1);
        rows(schedule);
        rowView(schedule, 0).performClick();
        // The started activity is read back from the shadow, because the tap only recorded the
        // intent.
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3001, detail.getIntExtra("matchId", 0));
        // matchType 0 matches the football page the row came from.
        assertEquals(0, detail.getIntExtra("matchType", -1));
    }

    /** A user's reserve from a row reaches the Me tab's reservations; cancelled, it leaves them. */
    @Test
    public void aReserveFromARowReachesTheReservationsAndCanBeCancelled() {
        // User 10002 starts without a reserve for 3005, so the first tap adds one and the second
        // removes it.
        SessionStore.saveLogin("10002", "token-10002", null);
        openTab();
        Fragment schedule = page(page(tab, 1), 1);
        rows(schedule);
        // Row 1 of the schedule is 3005, following the order 3001, 3005, 3002.
        View star = rowView(schedule, 1).findViewById(R.id.iv_collect);
        assertFalse(star.isSelected());
        assertFalse(reserved().contains("3005"));

        star.performClick();
        Waits.until(star::isSelected);
        assertTrue(reserved().contains("3005"));
        star.performClick();
        Waits.until(() -> !star.isSelected());
        assertFalse(reserved().contains("3005"));
    }

    /** A visitor's tap on a row's star asks for a login and reserves nothing. */
    @Test
    public void aVisitorIsSentToLogIn() {
        openTab();
        Fragment schedule = page(page(tab, 1), 1);
        rows(schedule);
        View star = rowView(schedule, 0).findViewById(R.id.iv_collect);
        star.performClick();
        // peek leaves the intent in place for getNextStartedActivity on the next line.
        Waits.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertFalse(star.isSelected());
    }

    /**
     * Implements MatchView, so a MatchPresenter can be built without a screen and its answers
     * recorded.
     */
    static class Reserves extends RecordingListView<MatchItem> implements MatchView {
    }

    /** The match ids of the Me tab's reserved matches. */
    private static List<String> reserved() {
        Reserves view = new Reserves();
        // Page 1 with no further argument is read as the Me tab's reservation list for the current
        // login.
        new MatchPresenter(view).requestPage(1, null);
        Waits.until(() -> view.answers > 0);
        List<String> ids = new ArrayList<>();
        view.data.forEach(item -> ids.add(String.valueOf(item.getMatchId())));
        return ids;
    }
}

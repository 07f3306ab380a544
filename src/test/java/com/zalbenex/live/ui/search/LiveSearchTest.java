/*
 * Covers the live search flow. SearchSelectionActivity takes a keyword from the hot list or the
 * input field, records it in PrefsStore under liveSearchWord and starts
 * SearchResultDetailActivity. That activity's SearchFragment holds a ViewPager2 of tabs, used here
 * at 0 for everything found, 1 for anchors, 3 for matches and 4 for headlines. results builds the
 * result screen straight from a content extra, and tab switches the pager and waits for the page.
 * The tests cover history order and clearing, empty and unmatched keywords, following an anchor,
 * and opening matches and headlines.
 */
package com.zalbenex.live.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smallnine.live.R;
import com.zalbenex.live.model.MatchListBean;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.news.HeadlineDetailActivity;
import com.zalbenex.live.ui.provider.GotoMoreLabelProvider;
import com.zalbenex.live.ui.provider.MyFollowInnerProvider;
import com.zalbenex.live.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;
import app.mvp.ListItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveSearchTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Sets the keyword, then presses search_button with no wait, so callers check the started
     * activity right after.
     */
    private static void search(SearchSelectionActivity entry, String keyword) {
        ((EditText) entry.findViewById(R.id.et_input)).setText(keyword);
        entry.findViewById(R.id.search_button).performClick();
    }

    private static SearchFragment results(String keyword) {
        Intent intent = new Intent().putExtra("content", keyword);
        SearchResultDetailActivity screen = Robolectric.buildActivity(SearchResultDetailActivity.class, intent).setup().get();
        // The SearchFragment is whatever sits in R.id.container, which lets a test skip the entry
        // screen.
        return (SearchFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The texts of the complex tab's rows: labels as they read, anchors by nickname, other rows by kind. */
    private static List<String> rows(BaseQuickAdapter<ListItem, ?> adapter) {
        List<String> rows = new ArrayList<>();
        for (ListItem item : adapter.getData()) {
            // Label rows give their label text, anchor rows give the anchor's nickname, and any
            // other row gives its class's simple name, for example "LiveRecommendItem" for a live
            // row.
            if (item instanceof GotoMoreLabelProvider.GotoMoreLabelItem) {
                rows.add(((GotoMoreLabelProvider.GotoMoreLabelItem) item).getData());
            } else if (item instanceof MyFollowInnerProvider.MyFollowInnerItem) {
                rows.add(((MyFollowInnerProvider.MyFollowInnerItem) item).getData().getUserNickname());
            } else {
                rows.add(item.getClass().getSimpleName());
            }
        }
        return rows;
    }

    @Test
    public void aHotKeywordIsSearchedAndKeptInTheHistoryAndOpensTheResultsForIt() {
        SearchSelectionActivity entry = Robolectric.buildActivity(SearchSelectionActivity.class).setup().get();
        RecyclerView hot = entry.findViewById(R.id.rv_hot);
        // Three hot keywords are expected, the first being 英超.
        Waits.until(() -> hot.getAdapter().getItemCount() == 3);
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(SearchResultDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("英超", next.getStringExtra("content"));
        // The entry screen finishes once it starts the results, and the history stores the keyword
        // as a JSON array.
        assertTrue(entry.isFinishing());
        assertEquals("[\"英超\"]", PrefsStore.getInstance().getString("liveSearchWord"));
    }

    @Test
    public void theAllTabListsWhatMatchesAndAnAnchorIsFollowedFromIt() {
        SessionStore.saveLogin("10001", "token-10001", null);
        SearchFragment search = results("zhou");
        Fragment all = search.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = all.requireView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<ListItem, ?> adapter = (BaseQuickAdapter<ListItem, ?>) list.getAdapter();
        Waits.until(() -> !adapter.getData().isEmpty());

        // Each section is a label followed by its rows. 相关赛程 and 相关头条 have no rows after them
        // here.
        assertEquals(List.of("相关主播", "Anchor Zhou", "相关直播", "LiveRecommendItem", "相关赛程", "相关头条"), rows(adapter));
        // Row 1 is the Anchor Zhou item. Tapping its follow control sets its isWatchlist to 1, and
        // 20006 then appears in user 10001's follows on the server.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_my_follow_inner_follow).performClick();
        Waits.until(() -> ((MyFollowInnerProvider.MyFollowInnerItem) adapter.getData().get(1)).getData().getIsWatchlist() == 1);
        assertTrue(server.get().state().read(root -> root.getAsJsonObject("meLists").getAsJsonObject("follows")
                .getAsJsonArray("10001").toString().contains("20006")));
    }

    private static BaseQuickAdapter<?, ?> tab(SearchFragment search, int position) {
        ViewPager2 pages = search.requireView().findViewById(R.id.viewPager);
        // setCurrentItem with smoothScroll false switches at once. The page is found by the tag
        // "f" plus the position, which is the tag FragmentStateAdapter gives a page whose item id
        // is the default, its position. The page is used only once resumed, so its view and
        // adapter exist.
        pages.setCurrentItem(position, false);
        Waits.until(() -> search.getChildFragmentManager().findFragmentByTag("f" + position) != null
                && search.getChildFragmentManager().findFragmentByTag("f" + position).isResumed());
        Fragment page = search.getChildFragmentManager().findFragmentByTag("f" + position);
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.requireView().findViewById(R.id.recyclerView)).getAdapter();
    }

    @Test
    public void theHistoryKeepsEachTermOnceInTheOrderFirstSearchedUntilItIsCleared() {
        // Each search runs in a fresh entry activity, so the history is read back from PrefsStore
        // each time. Searching Lin a second time neither adds nor moves it.
        for (String keyword : new String[]{"Lin", "Sun", "Lin"}) {
            search(Robolectric.buildActivity(SearchSelectionActivity.class).setup().get(), keyword);
        }
        assertEquals("[\"Lin\",\"Sun\"]", PrefsStore.getInstance().getString("liveSearchWord"));

        SearchSelectionActivity entry = Robolectric.buildActivity(SearchSelectionActivity.class).setup().get();
        RecyclerView history = entry.findViewById(R.id.rv_history);
        assertEquals(2, history.getAdapter().getItemCount());
        entry.findViewById(R.id.tv_clear).performClick();
        assertEquals(0, history.getAdapter().getItemCount());
        // Clearing empties both the shown list and the stored value, which becomes an empty
        // string.
        assertEquals("", PrefsStore.getInstance().getString("liveSearchWord"));
    }

    @Test
    public void anEmptyKeywordSearchesNothing() {
        SearchSelectionActivity entry = Robolectric.buildActivity(SearchSelectionActivity.class).setup().get();
        // An empty keyword starts no activity and stores nothing.
        search(entry, "");
        assertNull(shadowOf(entry).getNextStartedActivity());

        // The result screen built directly with an empty keyword still leaves the first tab empty.
        SearchFragment search = results("");
        BaseQuickAdapter<?, ?> all = tab(search, 0);
        Waits.until(() -> true);
        assertTrue(all.getData().isEmpty());
        assertEquals("", PrefsStore.getInstance().getString("liveSearchWord"));
    }

    @Test
    public void aKeywordNothingMatchesGivesTheEmptyViewAndMoreJumpsToItsTab() {
        SearchFragment search = results("nothing like it");
        BaseQuickAdapter<?, ?> anchors = tab(search, 1);
        // Waits on hasEmptyView because empty data alone is also true before the search has
        // answered.
        Waits.until(anchors::hasEmptyView);
        assertTrue(anchors.getData().isEmpty());

        BaseQuickAdapter<ListItem, ?> all = (BaseQuickAdapter<ListItem, ?>) tab(search, 0);
        // For a keyword nothing matches, the first tab holds 4 rows, and the more link on row 1
        // moves the pager to item 2.
        Waits.until(() -> all.getData().size() == 4);
        RecyclerView list = (RecyclerView) all.getRecyclerView();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.goto_more).performClick();
        assertEquals(2, ((ViewPager2) search.requireView().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void theMatchesTabListsTheMatchesFound() {
        // Tab 3 holds MatchListBean rows, and the first match found for 红队 has source id 3001.
        BaseQuickAdapter<?, ?> matches = tab(results("红队"), 3);
        Waits.until(() -> !matches.getData().isEmpty());
        assertEquals(3001, ((MatchListBean) matches.getData().get(0)).getSourceid());
    }

    @Test
    public void aHeadlineFoundOpensTheNewsDetail() {
        SearchFragment search = results("头条详情");
        BaseQuickAdapter<?, ?> headlines = tab(search, 4);
        // Three headlines match 头条详情, and the one at position 1 carries id 701.
        Waits.until(() -> headlines.getData().size() == 3);

        headlines.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        // The detail is started from the fragment's host activity, so that activity's shadow holds
        // the intent.
        Intent detail = shadowOf(search.requireActivity()).getNextStartedActivity();
        assertEquals(HeadlineDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(701, detail.getIntExtra("id", 0));
    }
}

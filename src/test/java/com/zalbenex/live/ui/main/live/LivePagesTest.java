/*
 * Shows the live pages inside a MatchPageHost activity and checks what they load from the
 * StandInServer rule. It covers the recommend page's banners, hot-match strip and live cards, a
 * category page's filtered cards, the items a new RecommendPresenter rebuilds, and reserving a
 * match from the strip. show() attaches a fragment to the host and returns its list. cardAnchors()
 * reduces the adapter's items to the live cards, and the tests poll it until the expected count
 * has loaded. Clicks are checked through the next activity the host starts.
 */
package com.zalbenex.live.ui.main.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smallnine.live.R;
import com.youth.banner.Banner;
import com.zalbenex.live.testing.MatchPageHost;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.livedetail.LiveDetailActivity;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.ui.main.live.match.MatchFragment;
import com.zalbenex.live.ui.main.live.recommend.RecommendFragment;
import com.zalbenex.live.ui.main.live.recommend.RecommendPresenter;
import com.zalbenex.live.ui.provider.MatchListProvider2;
import com.zalbenex.live.ui.provider.RecommendLiveCardProvider;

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
public class LivePagesTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * A field initializer, so the host activity is built with each test instance, before JUnit
     * applies the server rule.
     */
    private final MatchPageHost host = Robolectric.buildActivity(MatchPageHost.class).setup().get();

    /**
     * The page's view is read right after host.show, so show must leave the page with a created
     * view; requireView throws otherwise.
     */
    private RecyclerView show(androidx.fragment.app.Fragment page) {
        host.show(page);
        return page.requireView().findViewById(R.id.recyclerView);
    }

    /** The anchors of the live cards, in list order. */
    private static List<Integer> cardAnchors(BaseQuickAdapter<ListItem, ?> adapter) {
        // Items of other types, such as the match strip at position 0, are skipped, so the result
        // holds one value per card in adapter order.
        List<Integer> anchors = new ArrayList<>();
        for (ListItem item : adapter.getData()) {
            if (item instanceof RecommendLiveCardProvider.RecommendLiveCardItem) {
                anchors.add(((RecommendLiveCardProvider.RecommendLiveCardItem) item).getData().f());
            }
        }
        return anchors;
    }

    @Test
    public void theRecommendPageShowsBannersHotMatchesAndEveryLiveRoomAndACardOpensItsRoom() {
        RecyclerView list = show(RecommendFragment.newInstance());
        BaseQuickAdapter<ListItem, ?> adapter = (BaseQuickAdapter<ListItem, ?>) list.getAdapter();
        // Waiting for three cards marks the load as finished; the list comparison that follows
        // also checks their order.
        Waits.until(() -> cardAnchors(adapter).size() == 3);

        assertEquals(List.of(20001, 20005, 20006), cardAnchors(adapter));
        MatchListProvider2.MatchListItem strip = (MatchListProvider2.MatchListItem) adapter.getData().get(0);
        assertEquals("英超", strip.selectedGroup.getName());
        assertEquals(2, strip.selectedGroup.getMatches().size());
        Banner banner = host.findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());

        // Position 2 holds the first card, the one for 20001, so its heat label is read and its
        // click is expected to open that room.
        assertEquals("1.23w", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recommendLiveCardHeat)).getText().toString());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent room = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(20001, room.getIntExtra(LiveDetailActivity.EXTRA_ANCHOR_ID, 0));
    }

    @Test
    public void aCategoryPageListsTheLiveRoomsOfItsCategoryOnly() {
        RecyclerView list = show(MatchFragment.newInstance(1));
        BaseQuickAdapter<ListItem, ?> adapter = (BaseQuickAdapter<ListItem, ?>) list.getAdapter();
        Waits.until(() -> !cardAnchors(adapter).isEmpty());

        // Only one card is listed, so this category leaves out 20001 and 20006, which the
        // recommend page shows.
        assertEquals(List.of(20005), cardAnchors(adapter));
    }

    @Test
    public void theLastRecommendPageShownIsWhatTheNextStartShowsFirst() {
        RecyclerView list = show(RecommendFragment.newInstance());
        BaseQuickAdapter<ListItem, ?> adapter = (BaseQuickAdapter<ListItem, ?>) list.getAdapter();
        Waits.until(() -> cardAnchors(adapter).size() == 3);

        // A presenter built with null after the page has loaded must already offer the same banner
        // count, the same number of items and the same first strip group, so what was shown last
        // is kept for the next start.
        RecommendPresenter next = new RecommendPresenter(null);
        assertEquals(2, next.getBannerItems().size());
        assertEquals(adapter.getData().size(), next.buildItems().size());
        assertEquals("英超", ((MatchListProvider2.MatchListItem) next.buildItems().get(0)).selectedGroup.getName());
    }

    @Test
    public void aVisitorTappingReserveInTheHotMatchStripIsSentToLoginAndAUserReservesTheMatch() {
        RecyclerView list = show(RecommendFragment.newInstance());
        BaseQuickAdapter<ListItem, ?> adapter = (BaseQuickAdapter<ListItem, ?>) list.getAdapter();
        Waits.until(() -> cardAnchors(adapter).size() == 3);
        // The strip row holds its own nested RecyclerView; its row at position 1 is the match
        // whose reserve button is used.
        RecyclerView strip = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        TextView reserve = strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_reserve);

        // With no saved login the tap starts LoginActivity instead of reserving.
        reserve.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Saving a login with uid and token lets the same button reserve without rebuilding the
        // page.
        SessionStore.saveLogin("10001", "token-10001", null);
        reserve.performClick();
        // The view holder is looked up again on each poll instead of being kept, so the check
        // still finds the row if the strip rebinds it.
        Waits.until(() -> "已预约".contentEquals(((TextView) strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_reserve)).getText()));
        // The server's own state under meLists.reserves for uid 10001 is checked, so the
        // reservation was stored and not only shown.
        assertTrue(server.get().state().read(root -> root.getAsJsonObject("meLists").getAsJsonObject("reserves")
                .getAsJsonArray("10001").toString().contains("0:3002")));
    }
}

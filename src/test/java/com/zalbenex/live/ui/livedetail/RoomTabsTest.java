/*
 * Tests the anchor pages shown alongside the room: ranking tabs, coming broadcasts with their
 * reserve switch, related videos, and the full-size photo viewer. Each page fragment is hosted
 * alone through WorkspaceTesting.show and checked against StandInServer data. laidOut sizes a list
 * so its rows can be reached and clicked. Some data is seeded through the API before a page opens,
 * such as chat lines that then count in the speaking ranking.
 */
package com.zalbenex.live.ui.livedetail;

import static com.zalbenex.live.testing.WorkspaceTesting.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.smallnine.live.R;
import com.zalbenex.live.model.LivePreview;
import com.zalbenex.live.adapter.LiveRankingAdapter;
import com.zalbenex.live.model.RankingBean;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.testing.AccountTesting;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.photo.PhotoViewActivity;
import com.zalbenex.live.util.RequestUtils;

import java.util.ArrayList;
import java.util.List;

import app.anchor.AnchorPagerFragment;
import livepreview.LivePreviewFragment;
import livepreview.LivePreviewAdapter;
import app.related.adapter.RelatedVideoAdapter;
import id.RelatedVideoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomTabsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        // The 1000 by 4000 area gives the RecyclerView room to bind rows for
        // findViewHolderForAdapterPosition.
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** The rows of the ranking page with this key, once it has loaded them (a page loads when shown). */
    private static List<String> rows(FragmentActivity host, String key) {
        List<String> names = new ArrayList<>();
        Waits.until(() -> {
            names.clear();
            // Ranking pages are children of the host's first fragment. Pages not yet shown have no
            // view and are skipped.
            for (Fragment page : host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.rv_ranking);
                // The page is picked by its "key" argument, and only counts once its list has an
                // adapter.
                if (key.equals(page.requireArguments().getString("key")) && list != null && list.getAdapter() != null) {
                    LiveRankingAdapter adapter = (LiveRankingAdapter) list.getAdapter();
                    for (RankingBean row : adapter.getData()) {
                        // Each row reads as "name amount", for example "Bob 500".
                        names.add(row.getUser_nickname() + " " + row.getAmount());
                    }
                }
            }
            return !names.isEmpty();
        });
        return names;
    }

    /** The ranking tab ranks the room's gift senders by coins, and its speakers by the lines sent to its chat. */
    @Test
    public void theRankingTabRanksGiftsAndSpeakers() {
        AccountTesting.loggedInAsAlice();
        // Two lines are sent as Alice before the page opens. This is why Alice ranks with 2 among
        // the speakers.
        for (String text : new String[]{"好球", "再来一个"}) {
            JsonObject line = new JsonObject();
            line.addProperty("vid", "room-20001");
            line.addProperty("text", text);
            ApiClient.getApiStores().sendChatMessage(RequestUtils.toGsonBody(line)).blockingFirst();
        }
        FragmentActivity host = show(AnchorPagerFragment.newInstance(20001));
        TabLayout tabs = host.findViewById(R.id.tabLayout);
        Waits.until(() -> tabs.getTabCount() == 2);
        assertEquals("贡献榜", tabs.getTabAt(0).getText().toString());
        // The first tab, keyed "room", ranks coins: Bob with 500 above Fan Wu with 20.
        assertEquals("[Bob 500, Fan Wu 20]", rows(host, "room").toString());
        // Selecting the second tab shows the speaking page, which only then loads its rows.
        tabs.getTabAt(1).select();
        assertEquals("[Bob 25, Alice 2]", rows(host, "speaking").toString());
    }

    /** The anchor's coming broadcasts are listed under their dates with their reserve, which a tap switches. */
    @Test
    public void aComingBroadcastsReserveIsSwitched() {
        AccountTesting.loggedInAsAlice();
        FragmentActivity host = show(LivePreviewFragment.newInstance(20001));
        RecyclerView list = host.findViewById(R.id.recyclerView);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        LivePreviewAdapter adapter = (LivePreviewAdapter) list.getAdapter();
        int match = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only rows of view type 0 are checked. The && skips getItem for other types, and the
            // last matching row is kept.
            if (adapter.getItemViewType(i) == 0 && adapter.getItem(i).matchId == 4001) {
                match = i;
            }
        }
        // Above 0 means the broadcast is not the first row: at least one row comes before it.
        assertTrue(match > 0);
        LivePreview preview = adapter.getItem(match);
        assertEquals(1, preview.isReserve);

        laidOut(list).findViewHolderForAdapterPosition(match).itemView.findViewById(R.id.iv_collect).performClick();
        // The same preview object is watched, so the reserve flag must change on the held item
        // itself.
        Waits.until(() -> preview.isReserve == 0);
        // The server's reserve list for user 10001 must no longer contain the "1:4001" entry.
        assertTrue(!server.get().state().read(root -> root.getAsJsonObject("meLists").getAsJsonObject("reserves")
                .getAsJsonArray("10001").toString().contains("1:4001")));
    }

    /** The anchor's related videos are listed; one opens the room with that video's comments. */
    @Test
    public void aRelatedVideoOpensTheRoomWithItsComments() {
        FragmentActivity host = show(RelatedVideoFragment.newInstance(20001));
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // The wait requires both related videos to be loaded.
        Waits.until(() -> list.getAdapter() != null && ((RelatedVideoAdapter) list.getAdapter()).getData().size() == 2);
        View first = laidOut(list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Red v Blue: the goals", ((TextView) first.findViewById(R.id.relatedVideoTitle)).getText().toString());
        assertEquals("12.35w", ((TextView) first.findViewById(R.id.relatedVideoLikeAmount)).getText().toString());
        assertEquals("2", ((TextView) first.findViewById(R.id.relatedVideoCommentAmount)).getText().toString());

        first.performClick();
        Intent room = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), room.getComponent().getClassName());
        // The started intent carries anchor 20001 and video 801, the same ids RoomCommentsTest
        // opens the room with.
        assertEquals(20001, room.getIntExtra(LiveDetailActivity.EXTRA_ANCHOR_ID, 0));
        assertEquals(801, room.getIntExtra(LiveDetailActivity.EXTRA_VIDEO_ID, 0));
    }

    /** A picture opens full size. */
    @Test
    public void aPictureOpensFullSize() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PhotoViewActivity.start(host, "https://img.example/photo.png");
        // The photo activity is built from the captured intent, whose "url" extra must hold the
        // address passed to start.
        Intent intent = shadowOf(host).getNextStartedActivity();
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, photo.findViewById(R.id.photo_view).getVisibility());
        assertEquals("https://img.example/photo.png", photo.getIntent().getStringExtra("url"));
    }
}

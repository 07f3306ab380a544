package com.zalbenex.live.ui.livedetail;

import static com.zalbenex.live.testing.DataScreens.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.testing.AccountTesting;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.testing.WorkspaceTesting;
import com.zalbenex.live.ui.livedetail.chat.ChatAdapter;
import com.zalbenex.live.ui.livedetail.chat.ChatFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.SessionStore;
import chat.ChatMessageHub;

/** The chat of a live room, in the room as an anchor list opens it. */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private LiveDetailActivity room;
    private Fragment tabs;
    private ChatFragment chat;

    /** Enters the anchor's room as Alice, on the chat. */
    private void openRoom(int anchorId) {
        AccountTesting.loggedInAsAlice();
        SessionStore.setConfig(ApiClient.getApiStores().getHotConfiguration("").blockingFirst().getData());
        room = LiveRoomTest.open(anchorId).get();
        Waits.until(() -> LiveRoomTest.tabTitles(room).size() > 0);
        tabs = room.getSupportFragmentManager().findFragmentById(R.id.main_page);
        chat = (ChatFragment) WorkspaceTesting.page(tabs, 0);
    }

    @After
    public void leave() {
        ChatMessageHub.getInstance().disconnect();
    }

    /** Lays the room's tabs out on a screen, as a device does (here their pages have no height). */
    private void laidOut() {
        View root = tabs.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1800);
    }

    /**
     * The first line sent into a room with no history is listed once, though the load-more
     * row it brings in asks for a page while its page key is still the newest one.
     */
    @Test
    public void aLineSentIntoAnEmptyRoomIsListedOnce() {
        openRoom(20005);
        assertEquals(0, chat.getMessages().size());
        ((EditText) chat.requireView().findViewById(R.id.edit_text)).setText("第一句");
        chat.requireView().findViewById(R.id.send).performClick();
        Waits.until(() -> !chat.getMessages().isEmpty() && "1000".equals(chat.getMessages().get(0).getLiveMessage().getMsgId()));

        laidOut();
        RecyclerView list = chat.requireView().findViewById(R.id.chat_list);
        BaseLoadMoreModule more = ((ChatAdapter) list.getAdapter()).getLoadMoreModule();
        assertEquals(LoadMoreStatus.Loading, more.getLoadMoreStatus());
        Waits.until(() -> more.getLoadMoreStatus() == LoadMoreStatus.Complete);
        assertEquals(1, chat.getMessages().size());
    }

    /** Room 20001's (match 3001's) open vote round shows in the chat on screen, and a vote cast in the activity tab counts there. */
    @Test
    public void aVoteCastInTheActivityTabShowsInTheChat() {
        openRoom(20001);
        View vote = chat.requireView().findViewById(R.id.voteLayout);
        Waits.until(() -> "谁将赢得比赛？".equals(text(vote, R.id.voteTitle)));
        assertEquals("33% 1票", text(vote, R.id.voteAwayResult));
        ViewSwitcher switcher = chat.requireView().findViewById(R.id.viewSwitcher);
        assertEquals(vote, switcher.getCurrentView());
        assertEquals(View.VISIBLE, vote.getVisibility());

        TabLayout tabLayout = room.findViewById(R.id.tabLayout);
        int activityTab = LiveRoomTest.tabTitles(room).indexOf("活动");
        tabLayout.getTabAt(activityTab).select();
        Fragment activities = WorkspaceTesting.page(tabs, activityTab);
        laidOut();
        RecyclerView list = activities.requireView().findViewById(R.id.recyclerView);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        laidOut();
        View activity = list.findViewHolderForAdapterPosition(0).itemView;
        activity.findViewById(R.id.itemFoldArrow).performClick();
        RecyclerView rounds = activity.findViewById(R.id.recyclerView);
        Waits.until(() -> {
            laidOut();
            return rounds.findViewHolderForAdapterPosition(0) != null;
        });
        rounds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.awayTeamOption).performClick();
        Waits.until(() -> "2票".equals(text(rounds.findViewHolderForAdapterPosition(0).itemView, R.id.awayVoteCount)));

        tabLayout.getTabAt(0).select();
        Waits.until(() -> "50% 2票".equals(text(vote, R.id.voteAwayResult)));
        assertEquals("50% 2票", text(vote, R.id.voteHomeResult));
        assertEquals(vote, switcher.getCurrentView());
    }
}

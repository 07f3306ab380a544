package com.zalbenex.live.ui.livedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.testing.MeProfileSupport;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.testing.WorkspaceTesting;
import com.zalbenex.live.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding.LoginBinding;
import app.core.SessionStore;
import football.live.MatchRelativeLiveFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** Opens the room the way an anchor list does: the intent its tap starts. */
    static ActivityController<LiveDetailActivity> open(int anchorId) {
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveDetailActivity.start(list, anchorId);
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(LiveDetailActivity.class, intent).setup();
    }

    static List<String> tabTitles(LiveDetailActivity room) {
        TabLayout tabs = room.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tabName)).getText().toString());
        }
        return titles;
    }

    /** An anchor of a match's "live" tab opens its room: the HLS stream plays and the room's tabs show. */
    @Test
    public void anAnchorOfTheMatchOpensItsRoomWithStreamAndTabs() {
        FragmentActivity matchPage = WorkspaceTesting.show(MatchRelativeLiveFragment.newInstance(3001));
        RecyclerView anchors = matchPage.findViewById(R.id.rv_anchor);
        Waits.until(() -> anchors.getAdapter() != null && anchors.getAdapter().getItemCount() > 0);
        anchors.measure(0, 0);
        anchors.layout(0, 0, 1000, 1000);
        anchors.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(matchPage).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), intent.getComponent().getClassName());

        LiveDetailActivity room = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        TextView anchorName = room.findViewById(R.id.tv_anchor_name);
        Waits.until(() -> "Anchor Lin".contentEquals(anchorName.getText()));
        assertEquals(View.VISIBLE, room.findViewById(R.id.widgetExoPlayer).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.widget_webrtc_player).getVisibility());
        Waits.until(() -> tabTitles(room).size() > 0);
        assertEquals("[聊天, 活动, 赛况, 排行榜, 直播预告, 相关视频]", tabTitles(room).toString());
    }

    /** The source type picks the player by the address: a WebRTC room plays on the live player, not ExoPlayer. */
    @Test
    public void aWebRtcRoomPlaysOnTheLivePlayer() {
        LiveDetailActivity room = open(20002).get();
        TXCloudVideoView live = room.findViewById(R.id.txc_view);
        Waits.until(() -> live.getStreamUrl() != null);
        assertEquals("webrtc://live.example/live/20002", live.getStreamUrl());
        assertEquals(View.VISIBLE, room.findViewById(R.id.widget_webrtc_player).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.widgetExoPlayer).getVisibility());
    }

    /** A room the server does not know is not shown: the live rooms to choose from take the tabs' place. */
    @Test
    public void anUnknownRoomFallsBackToTheLiveRooms() {
        LiveDetailActivity room = open(99999).get();
        RecyclerView rooms = room.findViewById(R.id.rv_live_anchor);
        Waits.until(() -> rooms.getVisibility() == View.VISIBLE && rooms.getAdapter().getItemCount() > 0);
        assertEquals(3, rooms.getAdapter().getItemCount());
        assertEquals(View.GONE, room.findViewById(R.id.main_page).getVisibility());
    }

    /**
     * A manager logs in through the login screen of the channel the stand-in gives this machine
     * (account or e-mail and password); his permission comes with his member info, and the room
     * the live tab lists shows him the user management, deleted-messages and workspace tabs, which
     * a visitor's room (above) does not.
     */
    @Test
    public void aManagerLoggedInThroughTheLoginScreenHasTheWorkspaceTabsInAListedRoom() {
        MeProfileSupport.useChannel(ApiClient.getApiStores().getIpChannel("").blockingFirst().getData());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding binding = LoginBinding.bind(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(2, binding.tabLayout.getTabCount());
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1));
        binding.etEmail.setText("alice");
        binding.etPwd.setText("alice-pass");
        binding.ivAgree.performClick();
        binding.btnLogin.performClick();
        Waits.until(SessionStore::isLoggedIn);

        LiveDetailActivity room = open(20001).get();
        Waits.until(() -> tabTitles(room).size() > 0);
        assertEquals("[聊天, 私聊主播, 群聊, 用户管理, 已删消息, 工作台, 活动, 赛况, 排行榜, 直播预告, 相关视频]", tabTitles(room).toString());
    }
}

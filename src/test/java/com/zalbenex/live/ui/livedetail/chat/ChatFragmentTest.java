package com.zalbenex.live.ui.livedetail.chat;

import static com.zalbenex.live.testing.AccountTesting.awaitToast;
import static com.zalbenex.live.testing.AccountTesting.loggedInAsAlice;
import static com.zalbenex.live.testing.WorkspaceTesting.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.smallnine.live.R;
import com.zalbenex.live.message.ChatMessage;
import com.zalbenex.live.message.LiveChatMessage;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.livedetail.chat.entity.GlobalRoom;
import com.zalbenex.live.util.RequestUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.SessionStore;
import chat.ChatMessageHub;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import io.github.rockerhieu.emojicon.emoji.People;
import standin.api.ChatEndpoints;

/**
 * The chat of a public live room, hosted on its own, against the API and IM stand-ins:
 * history pages, a line typed reaching the room's sockets, recalls, kicks, and the chat's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * A single client serves every socket a test opens.
     */
    private final OkHttpClient client = new OkHttpClient();
    private ChatFragment fragment;

    @Before
    public void enterRoom() {
        loggedInAsAlice();
        // The configuration has to be in SessionStore first, since socketIn takes the IM address
        // from it.
        SessionStore.setConfig(ApiClient.getApiStores().getHotConfiguration("").blockingFirst().getData());
        fragment = ChatFragment.createInstance(new GlobalRoom(0, "room-20001", 10002));
        show(fragment);
        // Every test starts from exactly one loaded page of history.
        Waits.until(() -> rows().size() == ChatPresenter.PAGE_SIZE);
    }

    @After
    public void leave() {
        // The hub is disconnected after each test so its connection does not carry into the next
        // one.
        ChatMessageHub.getInstance().disconnect();
    }

    private List<ChatMessage> rows() {
        return fragment.getMessages();
    }

    private ChatAdapter adapter() {
        RecyclerView list = fragment.requireView().findViewById(R.id.chat_list);
        return (ChatAdapter) list.getAdapter();
    }

    /** A socket of another client, in room vid; it collects what it hears. */
    private List<String> socketIn(String vid) {
        // OkHttp delivers messages on its own threads while the test reads the list, hence a
        // thread-safe list.
        List<String> heard = new CopyOnWriteArrayList<>();
        String url = SessionStore.getConfig().getImUrl();
        WebSocket socket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                heard.add(text);
            }
        });
        // OkHttp queues the join frame until the socket opens. uid "0" and room_type 0 are sent as
        // given.
        socket.send("{\"action\":\"join\",\"vid\":\"" + vid + "\",\"room_type\":0,\"uid\":\"0\"}");
        return heard;
    }

    /** Another device of the user sends a line to the room, through the API. */
    private void sendFromElsewhere(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("vid", "room-20001");
        body.addProperty("room_type", 0);
        body.addProperty("text", text);
        // The seed is built from the text, so lines with different texts carry different seeds.
        body.addProperty("seed", "other-" + text);
        ApiClient.getApiStores().sendChatMessage(RequestUtils.toGsonBody(body)).blockingFirst();
    }

    private boolean firstRowSays(String text) {
        // Index 0 holds the newest row.
        return !rows().isEmpty() && text.equals(rows().get(0).getLiveMessage().getText());
    }

    @Test
    public void aLineTypedReachesTheRoomsSocketsAndNoOther() throws InterruptedException {
        List<String> sameRoom = socketIn("room-20001");
        List<String> otherRoom = socketIn("room-2");
        // The pause gives both sockets time to connect and join before the line is sent.
        Thread.sleep(300);

        ((EditText) fragment.requireView().findViewById(R.id.edit_text)).setText("大家好");
        fragment.requireView().findViewById(R.id.send).performClick();

        Waits.until(() -> sameRoom.stream().anyMatch(frame -> frame.contains("大家好")));
        // Besides appearing on top, the row must have left its sending state.
        Waits.until(() -> firstRowSays("大家好") && !rows().get(0).isSending());
        // The wait leaves time for a frame sent to the wrong room to arrive before otherRoom is
        // checked.
        Thread.sleep(1500);
        Waits.until(() -> true);
        assertTrue(otherRoom.isEmpty());
        // The server's copy replaced the line shown at once: one row, with the server's id.
        assertEquals(ChatPresenter.PAGE_SIZE + 1, rows().size());
        assertEquals("1000", rows().get(0).getLiveMessage().getMsgId());
    }

    @Test
    public void olderPagesLoadBelowTheFirst() {
        // This triggers the adapter's load-more as if the user scrolled to the bottom.
        adapter().getLoadMoreModule().loadMoreToLoading();
        Waits.until(() -> rows().size() == 25);
        // Older history goes below, so the oldest line ends up last at index 24.
        assertEquals("history line 0", rows().get(24).getLiveMessage().getText());
        assertEquals("history line 24", rows().get(0).getLiveMessage().getText());
    }

    @Test
    public void aRecalledLineDisappears() {
        // The recalled id must be on the first page, so its removal is visible.
        assertTrue(rows().stream().anyMatch(row -> row.matchesId("920")));
        ChatEndpoints.of(server.get()).recall("room-20001", "920");
        Waits.until(() -> rows().stream().noneMatch(row -> row.matchesId("920")));
        assertEquals(ChatPresenter.PAGE_SIZE - 1, rows().size());
    }

    @Test
    public void aKickedUserSeesTheKickNotice() {
        JsonObject body = new JsonObject();
        body.addProperty("vid", "room-20001");
        body.addProperty("uid", SessionStore.getUid());
        // The API blocks the current user's own uid in the room. The chat is expected to answer
        // with the kick notice toast.
        ApiClient.getApiStores().chatRoomManagerBlock(RequestUtils.toGsonBody(body)).blockingFirst();
        awaitToast("您已被移出该房间");
    }

    @Test
    public void linesOfOneSecondArriveTogether() throws InterruptedException {
        sendFromElsewhere("一");
        sendFromElsewhere("二");
        Thread.sleep(200);
        Waits.until(() -> true);
        // After 200 ms neither line is shown yet: lines are held and then added together.
        assertEquals(ChatPresenter.PAGE_SIZE, rows().size());
        Waits.until(() -> rows().size() == ChatPresenter.PAGE_SIZE + 2);
        // The later line, "二", ends up on top.
        assertTrue(firstRowSays("二"));
    }

    @Test
    public void pastFiveThousandRowsTheOldestGo() {
        // The loop brings the list to 5001 rows: PAGE_SIZE loaded plus 5001 − PAGE_SIZE fillers.
        for (int i = 0; i < 5001 - ChatPresenter.PAGE_SIZE; i++) {
            LiveChatMessage message = new LiveChatMessage();
            message.setSeed("filler-" + i);
            rows().add(new ChatMessage(message, 0));
        }
        // The adapter is told the list changed, since rows were added behind its back.
        adapter().notifyDataSetChanged();
        sendFromElsewhere("新的一行");
        Waits.until(() -> firstRowSays("新的一行"));
        // With the new line there would be 5002 rows. The expected 502 (5001 − 4500 + 1) is 4500
        // fewer, all taken from the oldest end.
        assertEquals(5001 - 4500 + 1, rows().size());
    }

    @Test
    public void anEmptyLineIsNotSent() {
        ((EditText) fragment.requireView().findViewById(R.id.edit_text)).setText("  \n ");
        // Text of only spaces and a newline counts as empty.
        fragment.requireView().findViewById(R.id.send).performClick();
        awaitToast("请输入聊天内容");
        assertEquals(ChatPresenter.PAGE_SIZE, rows().size());
        // No row is left in a sending state, so nothing was queued for sending.
        assertFalse(rows().stream().anyMatch(ChatMessage::isSending));
    }

    @Test
    public void theEmojiPanelTypesAnEmojiAndSendsAGif() {
        View root = fragment.requireView();
        root.findViewById(R.id.emotion_btn).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.panel_emotion).getVisibility());
        Waits.until(() -> root.findViewById(R.id.emojicon_icon) != null);
        root.findViewById(R.id.emojicon_icon).performClick();
        String typed = ((EditText) root.findViewById(R.id.edit_text)).getText().toString();
        // Tapping the first emoji types People.DATA[0] into the input.
        assertEquals(People.DATA[0].getEmoji(), typed);

        ((TabLayout) root.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The second tab holds the GIF panel. Its GIF views appear only after the tab is selected.
        Waits.until(() -> root.findViewById(R.id.emoji_gif) != null);
        ((View) root.findViewById(R.id.emoji_gif).getParent()).performClick();
        // A sent GIF becomes a line whose text is the GIF's media address.
        Waits.until(() -> firstRowSays(server.media("https://img.example/emoji/1.gif")) && !rows().get(0).isSending());
    }
}

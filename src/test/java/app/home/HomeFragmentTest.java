/*
 * Walks the chat tab end to end. With a logged-in user and the server's hot configuration saved,
 * the main screen's chat list shows one room with its unread count. Clicking that room starts
 * ChatRoomActivity, whose chat fragment loads the room's one earlier message. A sent text is then
 * confirmed by reading the chat history back from the server. Every step waits on view or server
 * state because loading runs asynchronously.
 */
package app.home;

import static com.zalbenex.live.testing.AccountTesting.loggedInAsAlice;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;
import com.zalbenex.live.message.LiveChatMessage;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.livedetail.chat.ChatFragment;
import com.zalbenex.live.ui.main.MainActivity;
import com.zalbenex.live.ui.livedetail.chat.ChatRoomActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.core.SessionStore;
import app.transform.RoomType;
import chat.ChatMessageHub;

/** The chat tab: the user's rooms with their unread counts, and a direct chat opened from it. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Disconnects the ChatMessageHub singleton after each test, so a connection opened by the chat
     * room does not carry into the next test.
     */
    @After
    public void leave() {
        ChatMessageHub.getInstance().disconnect();
    }

    @Test
    public void aRoomOfTheListOpensItsDirectChat() {
        loggedInAsAlice();
        // The config is fetched with blockingFirst and stored before the activity starts, so the
        // screens built below can read it.
        SessionStore.setConfig(ApiClient.getApiStores().getHotConfiguration("").blockingFirst().getData());
        // The chat tab of the main screen.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches the main screen to its chat tab.
        host.setCallback(RoomType.CHAT);

        // The list and its adapter may not exist until the tab is built, hence the null checks
        // inside the wait.
        Waits.until(() -> {
            RecyclerView rooms = host.findViewById(R.id.rv_chat);
            return rooms != null && rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 1;
        });
        RecyclerView rooms = host.findViewById(R.id.rv_chat);
        // An item count of one does not mean a row is laid out, so the test waits for the child
        // view before reading it.
        Waits.until(() -> rooms.getChildCount() == 1);
        assertEquals("1", ((TextView) rooms.getChildAt(0).findViewById(R.id.chat_room_unread)).getText().toString());
        rooms.getChildAt(0).performClick();

        // Robolectric only records the intent from the click; the chat activity is built from it
        // here.
        Intent started = shadowOf(host).getNextStartedActivity();
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, started).setup().get();
        // The chat fragment is found by its tag. The wait requires it to be resumed with the one
        // earlier message loaded.
        ChatFragment fragment = (ChatFragment) chat.getSupportFragmentManager().findFragmentByTag("chatFragment");
        Waits.until(() -> fragment.isResumed() && fragment.getMessages().size() == 1);
        assertEquals("助手小七", ((TextView) chat.findViewById(R.id.tv_user_name)).getText().toString());

        ((EditText) chat.findViewById(R.id.edit_text)).setText("请问怎么绑定");
        chat.findViewById(R.id.send).performClick();
        // Success is read from the server's history rather than the screen, polling until the
        // newest line is the sent text.
        Waits.until(() -> "请问怎么绑定".equals(newestInHistory()));
    }

    private String newestInHistory() {
        // The first returned line is taken as the newest; an empty answer gives null, so the wait
        // keeps polling.
        List<LiveChatMessage> lines = ApiClient.getApiStores().getChatHistory(2, "assistant-7", "0", 1, "").blockingFirst().getData();
        return lines.isEmpty() ? null : lines.get(0).getText();
    }
}

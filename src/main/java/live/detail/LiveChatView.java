/*
 * View side of live chat, with start and ready signals, adding one message or a batch, and showing
 * a text message.
 */
package live.detail;

import app.base2.ActivityCallback;

import com.zalbenex.live.ui.livedetail.chat.ChatRoom2;

import java.util.List;

public interface LiveChatView extends ActivityCallback {
    void onStart();
    void addChatMessages(List<ChatRoom2> chatRooms2);
    void addChatMessage(ChatRoom2 chatRoom2);
    void showMessage(String msg);
    void onReady();
}

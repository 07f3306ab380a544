/*
 * Callbacks for joining a given ChatRoom and for leaving it.
 */
package app.live.callback;

import com.zalbenex.live.ui.livedetail.chat.entity.ChatRoom;

public interface ChatRoomListener
{
    void onChatRoomJoined(ChatRoom chatRoom);

    void onChatRoomLeft();
}

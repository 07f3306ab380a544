package chat;

import com.zalbenex.live.message.ChatMessage;

/**
 * Hears the messages of the IM connection (see ChatMessageHub); a listener overrides the kinds it
 * cares for.
 */
public abstract class RoomMessageListener {

    public void onMessage(ChatMessage message) {
    }
}

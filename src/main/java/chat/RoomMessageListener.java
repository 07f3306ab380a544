package chat;

import com.zalbenex.live.message.ChatMessage2;
import com.zalbenex.live.message.DeleteMessage;
import com.zalbenex.live.message.KickOutMessage;
import com.zalbenex.live.message.PinMessage;
import com.zalbenex.live.message.RecallMessage;
import com.zalbenex.live.message.RoomStatusMessage;
import com.zalbenex.live.message.RoomUserMessage;
import com.zalbenex.live.message.SimpleMessage;
import com.zalbenex.live.message.UserDataMessage;
import com.zalbenex.live.message.VideoReadMessage;
import com.zalbenex.live.message.VoteUpdateMessage;
import com.zalbenex.live.message.WelcomeMessage;

/**
 * Hears the frames of the IM connection (see ChatMessageHub), on the main thread; a listener
 * overrides the kinds it cares for.
 */
public abstract class RoomMessageListener {

    public void onChatMessage(ChatMessage2 message) {
    }

    /** A chat line sent as part of a batch ("is_batch"): counted, then shown like any other. */
    public void onCountedMessage(ChatMessage2 message) {
    }

    public void onDeleteMessage(DeleteMessage message) {
    }

    public void onRecallMessage(RecallMessage message) {
    }

    public void onKickOut(KickOutMessage message) {
    }

    public void onPinMessage(PinMessage message) {
    }

    public void onRoomStatus(RoomStatusMessage message) {
    }

    public void onWelcomeMessage(WelcomeMessage message) {
    }

    public void onVoteUpdate(VoteUpdateMessage message) {
    }

    public void onRoomUser(RoomUserMessage message) {
    }

    public void onVideoRead(VideoReadMessage message) {
    }

    public void onSimpleMessage(SimpleMessage message) {
    }

    public void onUserDataMessage(UserDataMessage message) {
    }
}

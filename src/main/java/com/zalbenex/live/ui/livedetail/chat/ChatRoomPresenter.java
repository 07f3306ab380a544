/*
 * Presenter for the chat room screen that passes its view to ValueHolder and adds no behavior of
 * its own.
 */
package com.zalbenex.live.ui.livedetail.chat;

import app.base.ValueHolder;
import chatroom.ChatRoomView;

public class ChatRoomPresenter extends ValueHolder<ChatRoomView> {
    public ChatRoomPresenter(ChatRoomView view) {
        super(view);
    }

}

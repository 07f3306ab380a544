package com.zalbenex.live.util;

import com.zalbenex.live.ui.livedetail.chat.ChatRoom2;

import java.util.List;

/**
 * Brings a room list up to date with what the user read on this device: a room entered after its
 * last message has nothing unread.
 */
public final class MessageListHelper {

    private MessageListHelper() {
    }

    public static void refresh(List<ChatRoom2> rooms) {
        for (ChatRoom2 room : rooms) {
            if (room.getUnread() > 0 && RoomStats.enteredAt(room.getVid()) >= room.getLastMsgTime()) {
                room.setUnread(0);
            }
        }
    }
}

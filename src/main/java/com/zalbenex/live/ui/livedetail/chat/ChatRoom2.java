package com.zalbenex.live.ui.livedetail.chat;

/**
 * One chat room, as api/chat/getChatRoomList ({@code ApiStores.getChatRoomList}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class ChatRoom2 {
}

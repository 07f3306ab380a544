package com.zalbenex.live.model.inroom;

/**
 * Data of a room the user is in, as api/chat/pin ({@code ApiStores.pinChatRoom}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class InRoomData {
}

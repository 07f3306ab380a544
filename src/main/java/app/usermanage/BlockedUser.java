package app.usermanage;

/**
 * One blocked or muted chat-room user, as api/chat_room_manager/getChatRoomUserBlock ({@code ApiStores.getChatRoomUserBlock}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class BlockedUser {
}

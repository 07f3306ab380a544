package deleted;

/**
 * One deleted chat message, as api/chat_room_manager/getChatRoomUserDelete ({@code ApiStores.getChatRoomUserDelete}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class DeletedMessage {
}

package chatroom;

/**
 * The view of ChatRoomPresenter: the chat room screen, which asks nothing of it yet.
 */
public interface ChatRoomView {
}

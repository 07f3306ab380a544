package chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.WebSocket;

/**
 * The one chat (IM) connection of the app.
 */
public class ChatMessageHub {

    private static volatile ChatMessageHub instance;

    private final List<RoomMessageListener> listeners = new CopyOnWriteArrayList<>();

    private WebSocket socket;

    private ChatMessageHub() {
    }

    public static ChatMessageHub getInstance() {
        if (instance == null) {
            synchronized (ChatMessageHub.class) {
                if (instance == null) {
                    instance = new ChatMessageHub();
                }
            }
        }
        return instance;
    }

    public void addListener(RoomMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RoomMessageListener listener) {
        listeners.remove(listener);
    }

    /** Closes the chat connection, if one is open; the next connect opens a new one. */
    public synchronized void disconnect() {
        if (socket != null) {
            socket.close(1000, "disconnect");
            socket = null;
        }
    }
}

/*
 * Keeps one process-wide WebSocket for chat frames. Screens register RoomMessageListeners and
 * report the room on screen. Any of addListener, setCurrentRoom or onActivityResumed opens the
 * socket when none is open, and each open sends a join for the current room. Frames arrive on
 * OkHttp's thread and are posted to the main thread, parsed as JSON, and routed by their action to
 * one callback of every listener. A failure or close drops the socket reference, so the next of
 * those calls reconnects; socket, currentVid and currentRoomType are used under the instance lock.
 */
package chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.hjq.gson.factory.GsonFactory;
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
import com.zalbenex.live.util.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.SessionStore;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The one chat (IM) connection of the app: a WebSocket to the address the configuration names
 * (im_url). It opens when a screen first listens or enters a room, tells the server which room the
 * user is in ({"action":"join","vid","room_type","uid"}), and hands each frame it receives to the
 * listeners on the main thread, by the frame's "action".
 */
public class ChatMessageHub {

    private static final String TAG = "ChatMessageHub";
    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread sees a
     * half-built instance.
     */
    private static volatile ChatMessageHub instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lets listeners be added or removed from any thread while dispatch iterates.
     */
    private final List<RoomMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Gson gson = GsonFactory.getSingletonGson();

    private WebSocket socket;
    /**
     * Both are sent in every join, including the one from onOpen after a reconnect, so the server
     * learns the room again.
     */
    private String currentVid = "";
    private int currentRoomType = -1;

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
        // Adding the same listener twice would have each frame delivered to it twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // Registering is also what opens the connection when none is open.
        connect();
    }

    public void removeListener(RoomMessageListener listener) {
        listeners.remove(listener);
    }

    /** The room the user now reads; "" and -1 when none is on screen. */
    public synchronized void setCurrentRoom(String vid, int roomType) {
        currentVid = vid == null ? "" : vid;
        currentRoomType = roomType;
        // With no socket, the join goes out from onOpen once the new socket opens; with one, the
        // join is sent now.
        if (socket == null) {
            connect();
        } else {
            sendJoin();
        }
    }

    /** A screen came back: the connection opens again if it was closed meanwhile. */
    public void onActivityResumed() {
        connect();
    }

    public void logInfo(String message) {
        AppLog.info(TAG, message);
    }

    public void logError(String message) {
        AppLog.info(TAG, "error: " + message);
    }

    /** Closes the chat connection, if one is open; the next connect opens a new one. */
    public synchronized void disconnect() {
        if (socket != null) {
            // 1000 is the WebSocket code for a normal closure. Clearing the field at once lets the
            // next connect open a new socket, and the old one's later onClosed is ignored by the
            // identity check in closed.
            socket.close(1000, "disconnect");
            socket = null;
        }
    }

    private synchronized void connect() {
        if (socket != null) {
            return;
        }
        String url = SessionStore.getConfig().getImUrl();
        // Without an im_url no socket is made, and each later call to connect tries again.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Request request = new Request.Builder().url(url).build();
        socket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sendJoin();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // OkHttp calls this off the main thread, so parsing and delivery are moved to the
                // main thread, in the order the frames came.
                mainHandler.post(() -> dispatch(text));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                logError(String.valueOf(t));
                closed(webSocket);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                closed(webSocket);
            }
        });
    }

    private synchronized void closed(WebSocket webSocket) {
        // Only the current socket clears the field, so a late callback from a socket replaced
        // after disconnect cannot drop the newer connection.
        if (socket == webSocket) {
            socket = null;
        }
    }

    private synchronized void sendJoin() {
        // With no socket, the join is left to the onOpen of the next connection.
        if (socket == null) {
            return;
        }
        JsonObject join = new JsonObject();
        join.addProperty("action", "join");
        join.addProperty("vid", currentVid);
        join.addProperty("room_type", currentRoomType);
        join.addProperty("uid", SessionStore.getUid());
        socket.send(join.toString());
    }

    private void dispatch(String text) {
        JsonObject frame;
        try {
            frame = gson.fromJson(text, JsonObject.class);
        } catch (JsonParseException e) {
            logError(text);
            return;
        }
        // Empty text parses to null, and a frame without "action" is dropped without a log.
        if (frame == null || !frame.has("action")) {
            return;
        }
        String action = frame.get("action").getAsString();
        // The snapshot keeps a listener that removes itself during delivery from changing who gets
        // this frame.
        for (RoomMessageListener listener : new ArrayList<>(listeners)) {
            deliver(listener, action, frame);
        }
    }

    private void deliver(RoomMessageListener listener, String action, JsonObject frame) {
        switch (action) {
            case "chat":
                // Each listener gets its own freshly parsed object, so one listener changing it
                // does not affect the others.
                ChatMessage2 message = gson.fromJson(frame, ChatMessage2.class);
                // getIsBatch 1 routes the line to onCountedMessage instead of onChatMessage; any
                // other value makes it a plain chat line.
                if (message.getIsBatch() == 1) {
                    listener.onCountedMessage(message);
                } else {
                    listener.onChatMessage(message);
                }
                break;
            case "delete":
                listener.onDeleteMessage(gson.fromJson(frame, DeleteMessage.class));
                break;
            case "recall":
                listener.onRecallMessage(gson.fromJson(frame, RecallMessage.class));
                break;
            case "kick":
                listener.onKickOut(gson.fromJson(frame, KickOutMessage.class));
                break;
            case "pin":
                listener.onPinMessage(gson.fromJson(frame, PinMessage.class));
                break;
            case "room_status":
                listener.onRoomStatus(gson.fromJson(frame, RoomStatusMessage.class));
                break;
            case "welcome":
                listener.onWelcomeMessage(gson.fromJson(frame, WelcomeMessage.class));
                break;
            case "vote":
                listener.onVoteUpdate(gson.fromJson(frame, VoteUpdateMessage.class));
                break;
            case "room_user":
                listener.onRoomUser(gson.fromJson(frame, RoomUserMessage.class));
                break;
            case "read":
                listener.onVideoRead(gson.fromJson(frame, VideoReadMessage.class));
                break;
            case "simple":
                listener.onSimpleMessage(gson.fromJson(frame, SimpleMessage.class));
                break;
            case "user_data":
                listener.onUserDataMessage(gson.fromJson(frame, UserDataMessage.class));
                break;
            default:
                // An unknown action is logged once per listener and otherwise ignored.
                logInfo("unknown frame " + action);
        }
    }
}

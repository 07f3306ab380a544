// Stand-in for the app's IM (chat) server: a WebSocket server on okhttp's mockwebserver. Each
// socket says which room it is in ({"action":"join","vid","room_type","uid"}); the chat endpoints
// of the API stand-in push frames ({"action": ...}) to every socket of a room.
package standin.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Listens on 127.0.0.1 only, on a free port; every connection becomes a socket of no room. */
public final class ImServer {

    private final MockWebServer server = new MockWebServer();
    /** The room (vid) each open socket is in; "" for none. */
    private final Map<WebSocket, String> rooms = new ConcurrentHashMap<>();
    /** Told of each join frame. */
    private volatile Consumer<JsonObject> onJoin = frame -> { };

    /** The API stand-in's address, where the frames name media (see Media). */
    private final String apiBase;

    private ImServer(String apiBase) {
        this.apiBase = apiBase;
    }

    static ImServer start(String apiBase) throws IOException {
        ImServer im = new ImServer(apiBase);
        im.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(im.new RoomSocket());
            }
        });
        im.server.start(InetAddress.getLoopbackAddress(), 0);
        return im;
    }

    /** The address the app is given (configuration im_url). */
    public String url() {
        return "ws://127.0.0.1:" + server.getPort() + "/";
    }

    /** Has the listener told of each join frame a socket sends. */
    void onJoin(Consumer<JsonObject> listener) {
        onJoin = listener;
    }

    /** Sends the frame to every socket in room vid (null: every socket); answers how many got it. */
    int push(String vid, JsonObject frame) {
        int sent = 0;
        for (Map.Entry<WebSocket, String> entry : rooms.entrySet()) {
            if ((vid == null || entry.getValue().equals(vid)) && entry.getKey().send(Media.local(frame.toString(), apiBase))) {
                sent++;
            }
        }
        return sent;
    }

    void stop() {
        for (WebSocket socket : rooms.keySet()) {
            socket.close(1001, "server stopped");
        }
        try {
            server.shutdown();
        } catch (IOException ignore) {
            // Already down.
        }
    }

    private final class RoomSocket extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            rooms.put(webSocket, "");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
            if ("join".equals(frame.get("action").getAsString())) {
                rooms.put(webSocket, frame.has("vid") ? frame.get("vid").getAsString() : "");
                onJoin.accept(frame);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            rooms.remove(webSocket);
            webSocket.close(code, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            rooms.remove(webSocket);
        }
    }
}

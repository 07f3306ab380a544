// Stand-in for the app's backend: the chat endpoints of the API stand-in (see ApiServer), with the
// IM stand-in (ImServer) they push through: room chat, its history, pins, deletes, recalls and
// kicks, the user's chat rooms and read marks, the welcome log and the GIF emoji.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

/**
 * Reads and writes the "chat" section of the data: "rooms" (vid -> its messages, oldest first),
 * "nextMsgId", "pins" (vid -> the pinned content), "blocked" (vid -> user ids put out of it),
 * "muted" (vid -> user ids who may not write there), "deleted" (vid -> lines managers deleted),
 * "reads" (user id -> vid -> last message id read), "roomLists" (user id -> the user's rooms),
 * "inRoomLog" (vid -> who came in and when, newest first) and "emoji" (group -> GIF emoji). Every
 * line sent is stored for its room and pushed to the room's sockets; so are deletes, recalls, pins
 * and kicks.
 */
public final class ChatEndpoints {

    private static final Map<ApiServer, ChatEndpoints> INSTANCES = new WeakHashMap<>();

    private final ApiState state;
    private final ImServer im;

    private ChatEndpoints(ApiState state, ImServer im) {
        this.state = state;
        this.im = im;
    }

    static void register(ApiServer server) {
        ImServer im;
        try {
            im = ImServer.start(server.baseUrl());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.onStop(im::stop);
        ChatEndpoints chat = new ChatEndpoints(server.state(), im);
        im.onJoin(chat::cameIn);
        synchronized (INSTANCES) {
            INSTANCES.put(server, chat);
        }
        server.state().write(root -> root.getAsJsonObject("configuration").getAsJsonObject("default").addProperty("im_url", im.url()));
        server.route("api/chat/sendMessage", chat::send)
                .route("api/chat/sendToAnchor", chat::send)
                .route("api/chat/sendToAssistant", chat::send)
                .route("api/chat/history", chat::history)
                .route("api/chat/pin", chat::pin)
                .route("api/chat/read", chat::read)
                .route("api/chat/getChatRoomList", chat::roomList)
                .route("api/chat/getLiveInRoomLog", chat::inRoomLog)
                .route("api/emoji/getList", (request, s) -> Reply.ok(s.read(root -> section(root).getAsJsonObject("emoji").deepCopy())))
                .route("api/chat_room_manager/chatDeleted", chat::delete);
    }

    /** The chat side of a running stand-in, for the operations only the server side makes. */
    public static ChatEndpoints of(ApiServer server) {
        synchronized (INSTANCES) {
            return INSTANCES.get(server);
        }
    }

    /**
     * A line of the caller (text, or a picture in a multipart upload) for room "vid": stored with
     * the next message id and the server's time, pushed to the room, answered with its id and time.
     * An empty line, a visitor and a user put out of the room are refused.
     */
    private Reply send(ApiRequest request, ApiState s) {
        Reply refusal = Checks.refuseUnlessUser(request, s);
        if (refusal != null) {
            return refusal;
        }
        Map<String, String> params = new TreeMap<>();
        for (String name : new String[]{"vid", "room_type", "text", "seed"}) {
            if (request.param(name) != null) {
                params.put(name, request.param(name));
            }
        }
        String pic = "";
        String encoded = "";
        if (request.isMultipart()) {
            List<ApiRequest.Part> files = request.files();
            byte[] image = files.isEmpty() ? null : files.get(files.size() - 1).content;
            if (image == null || image.length == 0) {
                return Reply.fail(400, "没有图片");
            }
            encoded = Base64.getEncoder().encodeToString(image);
            pic = "https://img.example/chat/" + Checks.md5(encoded) + ".jpg";
        }
        String text = params.getOrDefault("text", "");
        if (pic.isEmpty() && text.trim().isEmpty()) {
            return Reply.fail(400, "消息不能为空");
        }
        String vid = params.getOrDefault("vid", "");
        String viewer = Checks.viewerId(request, s);
        JsonObject user = s.userByToken(request.header(Checks.HEADER_TOKEN));
        String time = s.nowText();
        JsonObject message = new JsonObject();
        String picture = pic;
        String upload = encoded;
        if (isRestricted("blocked", vid, viewer)) {
            return Reply.fail(403, "您已被移出该房间");
        }
        if (isRestricted("muted", vid, viewer)) {
            return Reply.fail(403, "您已被禁言");
        }
        s.write(root -> {
            JsonObject chat = section(root);
            int id = chat.get("nextMsgId").getAsInt();
            chat.addProperty("nextMsgId", id + 1);
            message.addProperty("action", "chat");
            message.addProperty("msg_id", String.valueOf(id));
            message.addProperty("vid", vid);
            message.addProperty("room_type", Integer.parseInt(params.getOrDefault("room_type", "0")));
            message.addProperty("seed", params.getOrDefault("seed", ""));
            message.addProperty("text", text);
            message.addProperty("pic", picture);
            message.addProperty("msg_type", picture.isEmpty() ? 1 : 2);
            message.addProperty("sender", viewer);
            message.addProperty("sender_nickname", user.get("user_nickname").getAsString());
            message.addProperty("avatar", user.get("avatar").getAsString());
            message.addProperty("sender_exp", MeListEndpoints.level(root, user));
            message.addProperty("time", time);
            listOf(chat.getAsJsonObject("rooms"), vid).add(message.deepCopy());
            if (!picture.isEmpty()) {
                Media.keep(chat, picture, upload);
            }
        });
        im.push(vid, message);
        JsonObject answer = new JsonObject();
        answer.add("msg_id", message.get("msg_id"));
        answer.addProperty("time", time);
        return Reply.ok(answer);
    }

    /** Room "vid"'s lines, newest first: "limit" of them older than "last_id" ("0" = the newest). */
    private Reply history(ApiRequest request, ApiState s) {
        String vid = String.valueOf(request.param("vid"));
        long lastId = Long.parseLong(request.param("last_id") == null ? "0" : request.param("last_id"));
        int limit = request.intParam("limit", 20);
        JsonArray page = s.read(root -> {
            JsonArray result = new JsonArray();
            JsonObject rooms = section(root).getAsJsonObject("rooms");
            JsonArray lines = rooms.has(vid) ? rooms.getAsJsonArray(vid) : new JsonArray();
            for (int i = lines.size() - 1; i >= 0 && result.size() < limit; i--) {
                JsonObject line = lines.get(i).getAsJsonObject();
                if (lastId == 0 || line.get("msg_id").getAsLong() < lastId) {
                    result.add(line.deepCopy());
                }
            }
            return result;
        });
        return Reply.ok(page);
    }

    /** The content pinned in room "vid" (an empty pin when there is none). */
    private Reply pin(ApiRequest request, ApiState s) {
        String vid = String.valueOf(request.param("vid"));
        return Reply.ok(s.read(root -> {
            JsonObject pins = section(root).getAsJsonObject("pins");
            return pins.has(vid) ? pins.get(vid).deepCopy() : new JsonObject();
        }));
    }

    /** The caller has read room "vid" up to message "lastMsgId". */
    private Reply read(ApiRequest request, ApiState s) {
        String viewer = Checks.viewerId(request, s);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, s);
        }
        String vid = String.valueOf(request.param("vid"));
        String last = String.valueOf(request.param("lastMsgId"));
        s.write(root -> {
            JsonObject reads = section(root).getAsJsonObject("reads");
            if (!reads.has(viewer)) {
                reads.add(viewer, new JsonObject());
            }
            reads.getAsJsonObject(viewer).addProperty(vid, last);
        });
        return Reply.ok(new JsonObject());
    }

    /**
     * The caller's rooms, each with its last line and the count of lines after the caller's read
     * mark (the caller's own lines aside).
     */
    private Reply roomList(ApiRequest request, ApiState s) {
        String viewer = Checks.viewerId(request, s);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, s);
        }
        return Reply.ok(s.read(root -> {
            JsonObject chat = section(root);
            JsonArray result = new JsonArray();
            JsonObject lists = chat.getAsJsonObject("roomLists");
            JsonObject reads = chat.getAsJsonObject("reads").has(viewer) ? chat.getAsJsonObject("reads").getAsJsonObject(viewer) : new JsonObject();
            for (JsonElement element : lists.has(viewer) ? lists.getAsJsonArray(viewer) : new JsonArray()) {
                JsonObject room = element.getAsJsonObject().deepCopy();
                String vid = room.get("vid").getAsString();
                JsonArray lines = chat.getAsJsonObject("rooms").has(vid) ? chat.getAsJsonObject("rooms").getAsJsonArray(vid) : new JsonArray();
                long readUpTo = reads.has(vid) ? reads.get(vid).getAsLong() : 0;
                int unread = 0;
                for (JsonElement line : lines) {
                    JsonObject message = line.getAsJsonObject();
                    if (message.get("msg_id").getAsLong() > readUpTo && !viewer.equals(message.get("sender").getAsString())) {
                        unread++;
                    }
                }
                room.addProperty("unread", unread);
                if (lines.size() > 0) {
                    JsonObject last = lines.get(lines.size() - 1).getAsJsonObject();
                    room.add("last_msg", last.deepCopy());
                    room.addProperty("last_msg_time", last.get("msg_id").getAsLong());
                }
                result.add(room);
            }
            return result;
        }));
    }

    /** A user (not a visitor) whose socket joins a room comes first in its in-room log. */
    private void cameIn(JsonObject join) {
        String uid = join.has("uid") ? join.get("uid").getAsString() : "";
        String vid = join.has("vid") ? join.get("vid").getAsString() : "";
        state.write(root -> {
            if (MeListEndpoints.person(root, uid) != null && !vid.isEmpty()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("user_id", uid);
                entry.addProperty("create_time", state.nowText());
                listOf(section(root).getAsJsonObject("inRoomLog"), vid).asList().add(0, entry);
            }
        });
    }

    /** The last "limit" users who came into room "vid", with their nickname and level (sender_exp). */
    private Reply inRoomLog(ApiRequest request, ApiState s) {
        String vid = String.valueOf(request.param("vid"));
        int limit = request.intParam("limit", 20);
        return Reply.ok(s.read(root -> {
            JsonObject log = section(root).getAsJsonObject("inRoomLog");
            JsonArray result = new JsonArray();
            for (JsonElement record : log.has(vid) ? log.getAsJsonArray(vid) : new JsonArray()) {
                JsonObject person = MeListEndpoints.person(root, record.getAsJsonObject().get("user_id").getAsString());
                if (result.size() < limit && person != null) {
                    JsonObject row = record.deepCopy().getAsJsonObject();
                    row.addProperty("sender_user_type", 1);
                    row.addProperty("sender_exp", MeListEndpoints.level(root, person));
                    row.add("sender_nickname", person.get("user_nickname"));
                    row.addProperty("designation", "");
                    row.addProperty("designation_color", 0);
                    result.add(row);
                }
            }
            return result;
        }));
    }

    /**
     * A manager deletes line "msg_id" of room "vid": it leaves the history and every socket's list,
     * and joins his operation history.
     */
    private Reply delete(ApiRequest request, ApiState s) {
        Reply refusal = Checks.refuseUnlessUser(request, s);
        if (refusal != null) {
            return refusal;
        }
        String vid = String.valueOf(request.param("vid"));
        String msgId = String.valueOf(request.param("msg_id"));
        JsonObject line = remove(vid, msgId);
        if (line == null) {
            return Reply.fail(404, "消息不存在");
        }
        state.write(root -> listOf(section(root).getAsJsonObject("deleted"), vid).add(line));
        String manager = Checks.viewerId(request, s);
        JsonObject operation = WorkspaceEndpoints.operation(s, manager, "delete", vid, "删除消息 " + msgId);
        operation.addProperty("status", 1);
        WorkspaceEndpoints.addOperation(s, manager, operation);
        JsonObject frame = new JsonObject();
        frame.addProperty("action", "delete");
        frame.addProperty("vid", vid);
        frame.addProperty("msg_id", msgId);
        frame.addProperty("seed", request.param("seed"));
        im.push(vid, frame);
        return Reply.ok(new JsonObject());
    }

    /**
     * Puts user uid under a restriction in room vid, or with on false lifts it: "blocked" (put out
     * of the room; the room hears of it) or "muted" (may not write there). Either way the user
     * sends no more lines there.
     */
    public void restrict(String kind, String vid, String uid, boolean on) {
        state.write(root -> {
            JsonArray users = listOf(section(root).getAsJsonObject(kind), vid);
            users.remove(new JsonPrimitive(uid));
            if (on) {
                users.add(uid);
            }
        });
        if (on && "blocked".equals(kind)) {
            JsonObject frame = new JsonObject();
            frame.addProperty("action", "kick");
            frame.addProperty("vid", vid);
            frame.addProperty("userid", uid);
            im.push(vid, frame);
        }
    }

    public boolean isRestricted(String kind, String vid, String uid) {
        return list(kind, vid).contains(new JsonPrimitive(uid));
    }

    /** The users under restriction kind in room vid, and the lines deleted there ("deleted"), oldest first. */
    public JsonArray list(String kind, String vid) {
        return state.read(root -> {
            JsonObject byRoom = section(root).getAsJsonObject(kind);
            return byRoom.has(vid) ? byRoom.getAsJsonArray(vid).deepCopy() : new JsonArray();
        });
    }

    /** The sender (or the server) takes line msgId of room vid back; answers how many sockets heard it. */
    public int recall(String vid, String msgId) {
        if (remove(vid, msgId) == null) {
            return 0;
        }
        JsonObject frame = new JsonObject();
        frame.addProperty("action", "recall");
        frame.addProperty("vid", vid);
        frame.addProperty("msg_id", msgId);
        return im.push(vid, frame);
    }

    /** The anchor pins content in room vid (pin_type 0 with pin_obj, or 1 with pin_data): stored and pushed. */
    public int pin(String vid, JsonObject pin) {
        state.write(root -> section(root).getAsJsonObject("pins").add(vid, pin.deepCopy()));
        JsonObject frame = new JsonObject();
        frame.addProperty("action", "pin");
        frame.addProperty("vid", vid);
        frame.addProperty("pinType", pin.has("pin_type") ? pin.get("pin_type").getAsInt() : 0);
        frame.addProperty("data", pin.has("pin_obj") ? pin.get("pin_obj").toString() : "");
        return im.push(vid, frame);
    }

    public ImServer im() {
        return im;
    }

    /** Takes line msgId out of room vid's history; answers it, or null when there is none. */
    private JsonObject remove(String vid, String msgId) {
        JsonObject[] removed = {null};
        state.write(root -> {
            JsonObject rooms = section(root).getAsJsonObject("rooms");
            JsonArray lines = rooms.has(vid) ? rooms.getAsJsonArray(vid) : new JsonArray();
            for (int i = 0; i < lines.size(); i++) {
                if (msgId.equals(lines.get(i).getAsJsonObject().get("msg_id").getAsString())) {
                    removed[0] = lines.remove(i).getAsJsonObject();
                    return;
                }
            }
        });
        return removed[0];
    }

    /** The list under key (a room or a user) in a section keyed so, made empty when there is none. */
    static JsonArray listOf(JsonObject byKey, String key) {
        if (!byKey.has(key)) {
            byKey.add(key, new JsonArray());
        }
        return byKey.getAsJsonArray(key);
    }

    private static JsonObject section(JsonObject root) {
        return root.getAsJsonObject("chat");
    }
}

// Stand-in for the app's backend: the room workspace of managers (see ApiServer): a room's users,
// its blocked and muted ones and its deleted lines, block and mute requests with their approval,
// and the vote activities with their votes and bonus claims.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Reads and writes the "workspace" section of the data: "approvals" (requests of type-1 managers,
 * newest first: action block or mute, the room "vid", the "target" user, "on" false to lift;
 * status 0 under review, 1 agreed, 2 rejected) with "nextInstanceId", and "activities" (vote
 * activities; "bonus"/"bonus_received" by user id, each round's "voters" by user id -> the option
 * voted). Who is blocked or muted, and the deleted lines,
 * are the chat stand-in's (ChatEndpoints), which enforces them; a room's users are those who came
 * into it or wrote there (chat "inRoomLog" and "rooms"). A manager is a person of meLists.people
 * with a "user_manage_permission" (type 1 or 2, the permissions and anchors
 * SessionStore.getPermission reads). A manager's requests and deletes also go to his operation
 * history ("host" section, HostEndpoints).
 */
final class WorkspaceEndpoints {

    private static final int DEFAULT_PAGE_SIZE = 20;

    private WorkspaceEndpoints() {
    }

    static void register(ApiServer server) {
        server.route("api/chat_room_manager/getChatRoomUser", (request, s) -> roomUsers(server, request, s))
                .route("api/chat_room_manager/getChatRoomUserBlock", (request, s) -> restricted(server, request, s, "block"))
                .route("api/chat_room_manager/getChatRoomUserMute", (request, s) -> restricted(server, request, s, "mute"))
                .route("api/chat_room_manager/getChatRoomUserDelete", (request, s) -> deletedLines(server, request, s))
                .route("api/chat_room_manager/block", (request, s) -> manage(server, request, s, "block"))
                .route("api/chat_room_manager/mute", (request, s) -> manage(server, request, s, "mute"))
                .route("api/approval/todo", (request, s) -> approvals(request, s, true))
                .route("api/approval/done", (request, s) -> approvals(request, s, false))
                .route("api/approval/approve", (request, s) -> approve(server, request, s))
                .route("api/activity_games/list", WorkspaceEndpoints::activities)
                .route("api/activity_vote/vote", (request, s) -> vote(server, request, s))
                .route("api/activity_vote/award", WorkspaceEndpoints::award);
    }

    /** The caller's manager record, or null for a visitor or a user who manages nothing. */
    static JsonObject manager(ApiRequest request, ApiState s) {
        String viewer = Checks.viewerId(request, s);
        return viewer == null ? null : s.read(root -> {
            JsonObject person = MeListEndpoints.person(root, viewer);
            return person.has("user_manage_permission") ? person.getAsJsonObject("user_manage_permission").deepCopy() : null;
        });
    }

    private static Reply notManager() {
        return Reply.fail(403, "没有管理权限");
    }

    /** One page of room vid's users whose name holds "username", each with its block and mute state. */
    private static Reply roomUsers(ApiServer server, ApiRequest request, ApiState s) {
        if (manager(request, s) == null) {
            return notManager();
        }
        String vid = String.valueOf(request.param("vid"));
        String name = request.param("username") == null ? "" : request.param("username");
        ChatEndpoints chat = ChatEndpoints.of(server);
        JsonArray list = new JsonArray();
        for (String uid : s.read(root -> usersIn(root, vid))) {
            JsonObject user = roomUser(s, uid);
            if (!user.get("username").getAsString().toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) {
                continue;
            }
            user.addProperty("block_apply", chat.isRestricted("blocked", vid, uid) || pending(s, vid, uid, "block", true));
            user.addProperty("mute_apply", chat.isRestricted("muted", vid, uid) || pending(s, vid, uid, "mute", true));
            list.add(user);
        }
        return Reply.ok(ApiState.page(list, request.intParam("page", 1), request.intParam("page_size", DEFAULT_PAGE_SIZE)));
    }

    /** One page of room vid's blocked (or muted) users; "is_apply" tells that lifting it waits for approval. */
    private static Reply restricted(ApiServer server, ApiRequest request, ApiState s, String action) {
        if (manager(request, s) == null) {
            return notManager();
        }
        String vid = String.valueOf(request.param("vid"));
        String name = request.param("username") == null ? "" : request.param("username");
        JsonArray list = new JsonArray();
        for (JsonElement uid : ChatEndpoints.of(server).list(kindOf(action), vid)) {
            JsonObject user = roomUser(s, uid.getAsString());
            if (user.get("username").getAsString().toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) {
                user.addProperty("is_apply", pending(s, vid, uid.getAsString(), action, false));
                list.add(user);
            }
        }
        return Reply.ok(ApiState.page(list, request.intParam("page", 1), request.intParam("page_size", DEFAULT_PAGE_SIZE)));
    }

    /** One page of the lines deleted in room vid, newest first, as who wrote them and what. */
    private static Reply deletedLines(ApiServer server, ApiRequest request, ApiState s) {
        if (manager(request, s) == null) {
            return notManager();
        }
        JsonArray lines = ChatEndpoints.of(server).list("deleted", String.valueOf(request.param("vid")));
        JsonArray list = new JsonArray();
        for (int i = lines.size() - 1; i >= 0; i--) {
            JsonObject line = lines.get(i).getAsJsonObject();
            JsonObject record = new JsonObject();
            record.add("user_id", line.get("sender"));
            record.add("username", line.get("sender_nickname"));
            record.add("text", line.get("text"));
            record.add("level", line.get("sender_exp"));
            list.add(record);
        }
        return Reply.ok(ApiState.page(list, request.intParam("page", 1), request.intParam("page_size", DEFAULT_PAGE_SIZE)));
    }

    /**
     * A manager blocks or mutes user "uid" in room "vid" ("type" 0 lifts it), given the right
     * permission: a type-2 manager's takes effect at once, a type-1 manager's waits for approval
     * (one request at a time per user, room and action).
     */
    private static Reply manage(ApiServer server, ApiRequest request, ApiState s, String action) {
        JsonObject manager = manager(request, s);
        if (manager == null || !manager.getAsJsonArray("permission").contains(new JsonPrimitive(action))) {
            return notManager();
        }
        String viewer = Checks.viewerId(request, s);
        String vid = String.valueOf(request.param("vid"));
        String uid = String.valueOf(request.param("uid"));
        boolean on = request.intParam("type", 1) != 0;
        String detail = (on ? "" : "解除") + ("block".equals(action) ? "封禁" : "禁言") + "用户 " + roomUser(s, uid).get("username").getAsString();
        JsonObject operation = operation(s, viewer, action, vid, detail);
        if (manager.get("type").getAsInt() >= 2) {
            ChatEndpoints.of(server).restrict(kindOf(action), vid, uid, on);
            operation.addProperty("status", 1);
            addOperation(s, viewer, operation);
            return Reply.ok(new JsonObject(), "操作成功");
        }
        if (pending(s, vid, uid, action, on)) {
            return Reply.fail(400, "已在申请中");
        }
        String nickname = request.param("room_manager_nickname");
        s.write(root -> {
            JsonObject workspace = section(root);
            int id = workspace.get("nextInstanceId").getAsInt();
            workspace.addProperty("nextInstanceId", id + 1);
            JsonObject approval = operation.deepCopy();
            approval.remove("chat_room_name");
            approval.remove("operate_user_id");
            approval.addProperty("instance_id", id);
            approval.addProperty("flow_id", 1);
            approval.addProperty("current_node", 1);
            approval.addProperty("status", 0);
            approval.addProperty("user_id", viewer);
            approval.addProperty("user_login", viewer);
            approval.addProperty("user_nickname", nickname == null ? "" : nickname);
            approval.addProperty("vid", vid);
            approval.addProperty("target", uid);
            approval.addProperty("on", on);
            workspace.getAsJsonArray("approvals").add(approval);
            operation.addProperty("instance_id", id);
        });
        operation.addProperty("status", 0);
        addOperation(s, viewer, operation);
        return Reply.ok(new JsonObject(), "已提交申请");
    }

    /**
     * One page of the requests under review (todo) or decided, for a type-2 manager, newest first:
     * those made from "time_start" to "time_end" when given (any layout of the digits of
     * yyyy-MM-dd HH:mm:ss).
     */
    private static Reply approvals(ApiRequest request, ApiState s, boolean todo) {
        JsonObject manager = manager(request, s);
        if (manager == null || manager.get("type").getAsInt() < 2) {
            return notManager();
        }
        String from = digits(request.param("time_start"));
        String to = digits(request.param("time_end"));
        JsonArray list = s.read(root -> {
            JsonArray result = new JsonArray();
            JsonArray all = section(root).getAsJsonArray("approvals");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject approval = all.get(i).getAsJsonObject();
                String made = digits(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(approval.get("created_at").getAsLong() * 1000L)));
                if ((approval.get("status").getAsInt() == 0) == todo
                        && (from.isEmpty() || made.compareTo(from) >= 0) && (to.isEmpty() || made.compareTo(to) <= 0)) {
                    result.add(approval);
                }
            }
            return result;
        });
        return Reply.ok(ApiState.page(list, request.intParam("page", 1), request.intParam("page_size", DEFAULT_PAGE_SIZE)));
    }

    /**
     * A type-2 manager decides request "instanceId" ("approvalStatus" 1 agrees, 2 rejects, with
     * "approvalComment"): it leaves the to-do list, an agreed one takes effect, and the requesting
     * manager's operation record shows the outcome.
     */
    private static Reply approve(ApiServer server, ApiRequest request, ApiState s) {
        JsonObject manager = manager(request, s);
        if (manager == null || manager.get("type").getAsInt() < 2) {
            return notManager();
        }
        int id = request.intParam("instanceId", 0);
        int status = request.intParam("approvalStatus", 0);
        if (status != 1 && status != 2) {
            return Reply.fail(400, "审批结果无效");
        }
        String comment = request.param("approvalComment") == null ? "" : request.param("approvalComment");
        long now = s.nowSeconds();
        JsonObject decided = s.read(root -> {
            for (JsonElement element : section(root).getAsJsonArray("approvals")) {
                JsonObject approval = element.getAsJsonObject();
                if (approval.get("instance_id").getAsInt() == id && approval.get("status").getAsInt() == 0) {
                    approval.addProperty("status", status);
                    approval.addProperty("approval_comment", comment);
                    approval.addProperty("updated_at", now);
                    return approval.deepCopy();
                }
            }
            return null;
        });
        if (decided == null) {
            return Reply.fail(400, "该申请不存在或已处理");
        }
        if (status == 1) {
            ChatEndpoints.of(server).restrict(kindOf(decided.get("action").getAsString()), decided.get("vid").getAsString(),
                    decided.get("target").getAsString(), decided.get("on").getAsBoolean());
        }
        s.write(root -> {
            JsonObject operations = root.getAsJsonObject("host").getAsJsonObject("operations");
            String applicant = decided.get("user_id").getAsString();
            for (JsonElement element : operations.has(applicant) ? operations.getAsJsonArray(applicant) : new JsonArray()) {
                JsonObject operation = element.getAsJsonObject();
                if (operation.has("instance_id") && operation.get("instance_id").getAsInt() == id) {
                    operation.addProperty("status", status);
                    operation.addProperty("approval_comment", comment);
                    operation.addProperty("updated_at", now);
                }
            }
        });
        return Reply.ok(new JsonObject());
    }

    /**
     * The vote activities of the anchor "anchor_id" or the match "match_id" (every one when both
     * are 0), as the caller sees them: his bonus, and "log_id" on the options he voted for.
     */
    private static Reply activities(ApiRequest request, ApiState s) {
        String viewer = Checks.viewerId(request, s);
        int anchor = request.intParam("anchor_id", 0);
        int match = request.intParam("match_id", 0);
        return Reply.ok(s.read(root -> {
            JsonArray result = new JsonArray();
            for (JsonElement element : section(root).getAsJsonArray("activities")) {
                JsonObject activity = element.getAsJsonObject().deepCopy();
                boolean shown = anchor == 0 && match == 0;
                for (JsonElement round : activity.getAsJsonArray("vote")) {
                    JsonObject vote = round.getAsJsonObject();
                    shown |= anchor != 0 && vote.get("anchor_id").getAsInt() == anchor || match != 0 && vote.get("match_id").getAsInt() == match;
                    JsonObject voters = (JsonObject) vote.remove("voters");
                    for (JsonElement option : vote.getAsJsonArray("options")) {
                        JsonObject choice = option.getAsJsonObject();
                        if (viewer != null && voters.has(viewer) && voters.get(viewer).getAsInt() == choice.get("id").getAsInt()) {
                            choice.addProperty("log_id", vote.get("id").getAsString() + "-" + viewer);
                        }
                    }
                }
                activity.add("bonus", amountOf((JsonObject) activity.remove("bonus"), viewer));
                activity.add("bonus_received", amountOf((JsonObject) activity.remove("bonus_received"), viewer));
                if (shown) {
                    result.add(activity);
                }
            }
            return result;
        }));
    }

    /**
     * The caller votes for option "option_id" of an open round (status 2): once per user and round.
     * The option's and the round's counts go up, and the vote joins the caller's vote records. Every
     * IM socket hears the option's new count ("vote" with one ticket), since a round belongs to an
     * anchor or a match rather than to one room.
     */
    private static Reply vote(ApiServer server, ApiRequest request, ApiState s) {
        Reply refusal = Checks.refuseUnlessUser(request, s);
        if (refusal != null) {
            return refusal;
        }
        String viewer = Checks.viewerId(request, s);
        int optionId = request.intParam("option_id", 0);
        String time = s.nowText();
        String[] refused = {"选项不存在"};
        JsonObject ticket = new JsonObject();
        s.write(root -> {
            for (JsonElement element : section(root).getAsJsonArray("activities")) {
                for (JsonElement round : element.getAsJsonObject().getAsJsonArray("vote")) {
                    JsonObject vote = round.getAsJsonObject();
                    for (JsonElement option : vote.getAsJsonArray("options")) {
                        JsonObject choice = option.getAsJsonObject();
                        if (choice.get("id").getAsInt() != optionId) {
                            continue;
                        }
                        if (vote.get("status").getAsInt() != 2) {
                            refused[0] = "投票已结束";
                        } else if (vote.getAsJsonObject("voters").has(viewer)) {
                            refused[0] = "本轮已投票";
                        } else {
                            vote.getAsJsonObject("voters").addProperty(viewer, optionId);
                            choice.addProperty("option_nums", choice.get("option_nums").getAsInt() + 1);
                            vote.addProperty("vote_nums", vote.get("vote_nums").getAsInt() + 1);
                            addVoteLog(root, viewer, element.getAsJsonObject(), vote, choice, time);
                            ticket.add("anchor_id", vote.get("anchor_id"));
                            ticket.add("activity_id", vote.get("activity_id"));
                            ticket.add("vote_id", vote.get("id"));
                            ticket.addProperty("vote_option_id", optionId);
                            ticket.add("total_num", choice.get("option_nums"));
                            ticket.addProperty("num", 1);
                            refused[0] = null;
                        }
                        return;
                    }
                }
            }
        });
        if (refused[0] != null) {
            return Reply.fail(400, refused[0]);
        }
        JsonObject frame = new JsonObject();
        frame.addProperty("action", "vote");
        frame.add("tickets", new JsonArray());
        frame.getAsJsonArray("tickets").add(ticket);
        ChatEndpoints.of(server).im().push(null, frame);
        return Reply.ok(new JsonObject());
    }

    /** The caller, with a bound XC account, claims the bonus of activity "activity_id" not yet received. */
    private static Reply award(ApiRequest request, ApiState s) {
        Reply refusal = Checks.refuseUnlessUser(request, s);
        if (refusal != null) {
            return refusal;
        }
        String viewer = Checks.viewerId(request, s);
        int id = request.intParam("activity_id", 0);
        String[] refused = {"活动不存在"};
        s.write(root -> {
            if (!root.getAsJsonObject("host").getAsJsonObject("xingAccounts").has(viewer)) {
                refused[0] = "请先绑定XC账号";
                return;
            }
            for (JsonElement element : section(root).getAsJsonArray("activities")) {
                JsonObject activity = element.getAsJsonObject();
                if (activity.get("id").getAsInt() == id) {
                    double bonus = amountOf(activity.getAsJsonObject("bonus"), viewer).getAsDouble();
                    if (bonus <= amountOf(activity.getAsJsonObject("bonus_received"), viewer).getAsDouble()) {
                        refused[0] = "没有可领取的奖金";
                    } else {
                        activity.getAsJsonObject("bonus_received").addProperty(viewer, bonus);
                        refused[0] = null;
                    }
                }
            }
        });
        return refused[0] == null ? Reply.ok(new JsonObject(), "已提交领取申请") : Reply.fail(400, refused[0]);
    }

    private static void addVoteLog(JsonObject root, String viewer, JsonObject activity, JsonObject vote, JsonObject choice, String time) {
        JsonObject xing = root.getAsJsonObject("host").getAsJsonObject("xingAccounts");
        JsonObject log = new JsonObject();
        log.addProperty("id", choice.get("id").getAsInt());
        log.addProperty("no", "V" + vote.get("id").getAsString() + "-" + viewer);
        log.addProperty("created_at", time);
        log.add("vote_options_id", choice.get("id"));
        log.addProperty("status", 1);
        log.add("title", vote.get("title"));
        log.add("vote_status", vote.get("status"));
        log.add("live_title", activity.get("name"));
        log.add("user_option_name", choice.get("option_name"));
        log.addProperty("right_option_name", "");
        log.addProperty("in_bonus", 0);
        log.addProperty("xing", xing.has(viewer) ? xing.get(viewer).getAsString() : "");
        log.addProperty("status_str", "待开奖");
        log.addProperty("vote_status_str", "进行中");
        ChatEndpoints.listOf(root.getAsJsonObject("host").getAsJsonObject("voteLogs"), viewer).add(log);
    }

    /** Whether a request of action on user uid in room vid (to put it on, or to lift it) waits for approval. */
    private static boolean pending(ApiState s, String vid, String uid, String action, boolean on) {
        return s.read(root -> {
            for (JsonElement element : section(root).getAsJsonArray("approvals")) {
                JsonObject approval = element.getAsJsonObject();
                if (approval.get("status").getAsInt() == 0 && approval.get("vid").getAsString().equals(vid)
                        && approval.get("target").getAsString().equals(uid) && approval.get("action").getAsString().equals(action)
                        && approval.get("on").getAsBoolean() == on) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The ids of the users who came into room vid or wrote there, each once, in that order. */
    private static Set<String> usersIn(JsonObject root, String vid) {
        JsonObject chat = root.getAsJsonObject("chat");
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement entry : chat.getAsJsonObject("inRoomLog").has(vid) ? chat.getAsJsonObject("inRoomLog").getAsJsonArray(vid) : new JsonArray()) {
            ids.add(entry.getAsJsonObject().get("user_id").getAsString());
        }
        for (JsonElement line : chat.getAsJsonObject("rooms").has(vid) ? chat.getAsJsonObject("rooms").getAsJsonArray(vid) : new JsonArray()) {
            ids.add(line.getAsJsonObject().get("sender").getAsString());
        }
        ids.removeIf(id -> MeListEndpoints.person(root, id) == null);
        return ids;
    }

    /** User uid as the room's lists show him (user_id, username, level); an unknown one shows his id at level 1. */
    private static JsonObject roomUser(ApiState s, String uid) {
        return s.read(root -> {
            JsonObject person = MeListEndpoints.person(root, uid);
            JsonObject user = new JsonObject();
            user.addProperty("user_id", uid);
            user.addProperty("username", person == null ? uid : person.get("user_nickname").getAsString());
            user.addProperty("level", person == null ? 1 : MeListEndpoints.level(root, person));
            return user;
        });
    }

    /** A record of the manager's action in room vid, made now, for his operation history. */
    static JsonObject operation(ApiState s, String manager, String action, String vid, String detail) {
        long now = s.nowSeconds();
        JsonObject operation = new JsonObject();
        operation.addProperty("action", action);
        operation.addProperty("approval_comment", "");
        // The room as the room list names it: its title.
        operation.add("chat_room_name", s.read(root -> {
            for (JsonElement room : root.getAsJsonObject("room").getAsJsonArray("rooms")) {
                if (vid.equals(room.getAsJsonObject().get("vid").getAsString())) {
                    return room.getAsJsonObject().get("title");
                }
            }
            return new JsonPrimitive(vid);
        }));
        operation.addProperty("created_at", now);
        operation.addProperty("updated_at", now);
        operation.addProperty("detail", detail);
        operation.addProperty("operate_user_id", manager);
        return operation;
    }

    static void addOperation(ApiState s, String manager, JsonObject operation) {
        s.write(root -> ChatEndpoints.listOf(root.getAsJsonObject("host").getAsJsonObject("operations"), manager)
                .asList().add(0, operation));
    }

    /** The chat stand-in's list of an action: "blocked" or "muted". */
    private static String kindOf(String action) {
        return "block".equals(action) ? "blocked" : "muted";
    }

    private static JsonPrimitive amountOf(JsonObject byUser, String viewer) {
        return new JsonPrimitive(viewer != null && byUser.has(viewer) ? byUser.get(viewer).getAsDouble() : 0);
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    private static JsonObject section(JsonObject root) {
        return root.getAsJsonObject("workspace");
    }
}

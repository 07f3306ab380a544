// Stand-in for the app's backend: the live room of the API stand-in (see ApiServer): room info and
// cast address, the fallback list of live rooms, gifts charged to the sender's balance, reports,
// watch time, the room rankings, an anchor's upcoming broadcasts, related videos and their
// comments.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the "room" section of the data: "rooms" (the one set of rooms, one per anchor of
 * meLists.people, which the live tab lists too: its category "type", the stream it plays, the
 * stream a TV is given, its match, its chat "vid", "starts_in" seconds from the start of the
 * server), "gifts", "giftLog" (who sent which anchor how many coins), "reportClassify" and
 * "reports", "watchTimes", "previews" (an anchor's coming broadcasts, by match of sports),
 * "videos" (related videos of an anchor) and "comments" (on a video, or replies to a comment
 * through "parent_id"). A seed row's "seconds_ago" becomes its time at start.
 */
final class RoomEndpoints {

    private static final int PAGE_SIZE = 20;

    private RoomEndpoints() {
    }

    static void register(ApiServer server) {
        ApiState state = server.state();
        state.write(root -> {
            long now = state.nowSeconds();
            for (String list : new String[]{"giftLog", "comments"}) {
                for (JsonElement element : section(root).getAsJsonArray(list)) {
                    JsonObject row = element.getAsJsonObject();
                    if (row.has("seconds_ago")) {
                        row.addProperty("time", now - row.remove("seconds_ago").getAsLong());
                    }
                }
            }
            for (JsonElement element : section(root).getAsJsonArray("rooms")) {
                JsonObject room = element.getAsJsonObject();
                room.addProperty("starttime", now + room.remove("starts_in").getAsLong());
            }
        });
        server.route("api/li_stre/getRoomInfo", RoomEndpoints::roomInfo)
                .route("api/li_stre/getRoomInfoMr", RoomEndpoints::castAddress)
                .route("api/li_stre/getLiveList", RoomEndpoints::liveRooms)
                .route("api/gift/getList", (request, s) -> Reply.ok(s.read(root -> section(root).getAsJsonArray("gifts").deepCopy())))
                .route("api/member/handSelGift", RoomEndpoints::sendGift)
                .route("api/report/classifyList", (request, s) -> Reply.ok(s.read(root -> section(root).getAsJsonArray("reportClassify").deepCopy())))
                .route("api/report_user/insert", RoomEndpoints::report)
                .route("api/front/recordUsageTime", RoomEndpoints::watchTime)
                .route("api/li_stre/roomRanking", RoomEndpoints::giftRanking)
                .route("api/ranking/speaking", RoomEndpoints::speakingRanking)
                .route("api/li_stre/getReserveLiveList", RoomEndpoints::previews)
                .route("api/anchor/relatedVideosV1", RoomEndpoints::relatedVideos)
                .route("api/anchor/relatedVideosComment", RoomEndpoints::comments)
                .route("api/anchor/relatedVideosCommentContent", RoomEndpoints::postComment);
    }

    /** The room of anchor "uid": its "info", the anchor as "userData" (followers, followed by the caller) and its chat "vid". */
    private static Reply roomInfo(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        int uid = request.intParam("uid", 0);
        JsonObject detail = state.read(root -> {
            JsonObject room = roomOf(root, uid);
            JsonObject anchor = person(root, uid);
            if (room == null || anchor == null) {
                return null;
            }
            JsonObject info = room.deepCopy();
            info.remove("cast");
            info.addProperty("servertime", state.nowSeconds());
            JsonObject user = new JsonObject();
            user.addProperty("uid", uid);
            user.add("user_nickname", anchor.get("user_nickname"));
            user.add("avatar", anchor.get("avatar"));
            user.add("title", room.get("title"));
            user.add("heat", room.get("heat"));
            user.add("iszr", room.get("iszr"));
            user.addProperty("attention", MeListEndpoints.followersOf(root, String.valueOf(uid)).size());
            user.addProperty("is_attention", viewer != null
                    && MeListEndpoints.contains(MeListEndpoints.followsOf(root, viewer), String.valueOf(uid)) ? 1 : 0);
            JsonObject answer = new JsonObject();
            answer.add("info", info);
            answer.add("userData", user);
            answer.add("vid", room.get("vid"));
            return answer;
        });
        return detail == null ? Reply.fail(400, "直播间不存在") : Reply.ok(detail);
    }

    /** The address a TV is given to play the room of "uid". */
    private static Reply castAddress(ApiRequest request, ApiState state) {
        JsonObject room = state.read(root -> roomOf(root, request.intParam("uid", 0)));
        if (room == null) {
            return Reply.fail(400, "直播间不存在");
        }
        JsonObject answer = new JsonObject();
        answer.add("pull", room.get("cast"));
        return Reply.ok(answer);
    }

    /** One page of the rooms whose anchor is live, of match "type" (-1 any), hottest first. */
    private static Reply liveRooms(ApiRequest request, ApiState state) {
        int type = request.intParam("type", -1);
        JsonArray list = state.read(root -> {
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonElement element : section(root).getAsJsonArray("rooms")) {
                JsonObject room = element.getAsJsonObject();
                JsonObject anchor = person(root, room.get("uid").getAsInt());
                if (anchor != null && anchor.get("is_live").getAsInt() == 1
                        && (type == -1 || room.get("type").getAsInt() == type)) {
                    JsonObject row = new JsonObject();
                    row.add("uid", room.get("uid"));
                    row.add("title", room.get("title"));
                    row.add("thumb", room.get("thumb"));
                    row.add("heat", room.get("heat"));
                    row.add("user_nickname", anchor.get("user_nickname"));
                    row.add("avatar", anchor.get("avatar"));
                    rooms.add(row);
                }
            }
            rooms.sort(Comparator.comparingInt((JsonObject row) -> row.get("heat").getAsInt()).reversed());
            JsonArray result = new JsonArray();
            rooms.forEach(result::add);
            return result;
        });
        return Reply.ok(ApiState.page(list, request.intParam("page", 1), PAGE_SIZE));
    }

    /**
     * Sends gift "gift_id" to anchor "anchor_id": its price (needcoin) is taken from the caller's
     * balance, spent in the wallet's records and logged for the room's ranking. A balance too small
     * is refused. Answers the balance left.
     */
    private static Reply sendGift(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        int giftId = request.intParam("gift_id", 0);
        int anchorId = request.intParam("anchor_id", 0);
        Reply[] refusal = new Reply[1];
        JsonObject answer = new JsonObject();
        state.write(root -> {
            JsonObject gift = WalletEndpoints.byId(section(root).getAsJsonArray("gifts"), giftId);
            if (gift == null || roomOf(root, anchorId) == null) {
                refusal[0] = Reply.fail(400, gift == null ? "礼物不存在" : "直播间不存在");
                return;
            }
            BigDecimal price = gift.get("needcoin").getAsBigDecimal();
            if (WalletEndpoints.balanceOf(root, viewer).compareTo(price) < 0) {
                refusal[0] = Reply.fail(400, "余额不足");
                return;
            }
            JsonObject record = WalletEndpoints.addRecord(root, state, viewer, 1, "赠送礼物 " + gift.get("giftname").getAsString(),
                    price.negate(), "anchor " + anchorId);
            JsonObject sent = new JsonObject();
            sent.addProperty("uid", Integer.parseInt(viewer));
            sent.addProperty("anchor_id", anchorId);
            sent.addProperty("gift_id", giftId);
            sent.add("coins", gift.get("needcoin"));
            sent.addProperty("time", state.nowSeconds());
            section(root).getAsJsonArray("giftLog").add(sent);
            answer.add("balances", record.get("balance"));
        });
        return refusal[0] != null ? refusal[0] : Reply.ok(answer);
    }

    /** Stores a report of "relateId" (a user or a room) for reason "classifyId", which must be one of the list. */
    private static Reply report(ApiRequest request, ApiState state) {
        int classifyId = request.intParam("classifyId", request.intParam("classify_id", 0));
        String relateId = request.param("relateId") != null ? request.param("relateId") : request.param("video_id");
        String reporter = Checks.viewerId(request, state);
        boolean[] known = new boolean[1];
        state.write(root -> {
            known[0] = WalletEndpoints.byId(section(root).getAsJsonArray("reportClassify"), classifyId) != null;
            if (!known[0] || relateId == null) {
                return;
            }
            JsonObject report = new JsonObject();
            report.addProperty("reporter", reporter != null ? reporter : "visitor:" + request.header(Checks.HEADER_UID));
            report.addProperty("relate_id", relateId);
            report.addProperty("classify_id", classifyId);
            report.addProperty("type", request.intParam("type", 0));
            report.addProperty("time", state.nowSeconds());
            section(root).getAsJsonArray("reports").add(report);
        });
        if (!known[0] || relateId == null) {
            return Reply.fail(400, "请选择举报类型");
        }
        return Reply.ok(new JsonObject());
    }

    /**
     * Adds a usage record as sent: the room's watch time ("match_id", "cum_min" minutes; 0 marks a
     * start) or the chat's presence in a room ("vid", "count", "level").
     */
    private static Reply watchTime(ApiRequest request, ApiState state) {
        JsonObject record = request.json() == null ? new JsonObject() : request.json().deepCopy();
        record.addProperty("viewer", request.header(Checks.HEADER_UID));
        record.addProperty("time", state.nowSeconds());
        state.write(root -> section(root).getAsJsonArray("watchTimes").add(record));
        return Reply.ok(new JsonObject());
    }

    /** The senders of gifts to anchor "uid", by coins sent, most first. */
    private static Reply giftRanking(ApiRequest request, ApiState state) {
        int uid = request.intParam("uid", 0);
        return Reply.ok(state.read(root -> ranking(root, section(root).getAsJsonArray("giftLog"), uid, "coins")));
    }

    /** The speakers in the room of anchor "uid", by the lines they sent to its chat (chat.rooms), most first. */
    private static Reply speakingRanking(ApiRequest request, ApiState state) {
        int uid = request.intParam("uid", 0);
        return Reply.ok(state.read(root -> {
            JsonObject room = roomOf(root, uid);
            JsonObject lines = root.getAsJsonObject("chat").getAsJsonObject("rooms");
            JsonArray speeches = new JsonArray();
            for (JsonElement line : room != null && lines.has(room.get("vid").getAsString()) ? lines.getAsJsonArray(room.get("vid").getAsString()) : new JsonArray()) {
                JsonObject speech = new JsonObject();
                speech.add("uid", line.getAsJsonObject().get("sender"));
                speech.addProperty("anchor_id", uid);
                speeches.add(speech);
            }
            return ranking(root, speeches, uid, null);
        }));
    }

    /** Sums "amountKey" (or counts rows, for null) of the rows of anchor "uid" by sender. */
    private static JsonArray ranking(JsonObject root, JsonArray log, int uid, String amountKey) {
        Map<Integer, Long> totals = new LinkedHashMap<>();
        for (JsonElement element : log) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("anchor_id").getAsInt() == uid) {
                long amount = amountKey == null ? 1 : row.get(amountKey).getAsLong();
                totals.merge(row.get("uid").getAsInt(), amount, Long::sum);
            }
        }
        List<Map.Entry<Integer, Long>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort(Map.Entry.<Integer, Long>comparingByValue().reversed());
        JsonArray rows = new JsonArray();
        for (Map.Entry<Integer, Long> entry : sorted) {
            JsonObject who = person(root, entry.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("uid", entry.getKey());
            row.add("user_nickname", who == null ? null : who.get("user_nickname"));
            row.add("avatar", who == null ? null : who.get("avatar"));
            row.addProperty("amount", String.valueOf(entry.getValue()));
            rows.add(row);
        }
        return rows;
    }

    /** The coming broadcasts of anchor "uid", by match time, each with whether the caller reserved it. */
    private static Reply previews(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        int uid = request.intParam("uid", 0);
        JsonArray list = state.read(root -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : section(root).getAsJsonArray("previews")) {
                JsonObject preview = element.getAsJsonObject();
                if (preview.get("uid").getAsInt() != uid) {
                    continue;
                }
                JsonObject match = Matches.find(root, preview.get("type").getAsInt(), preview.get("match_id").getAsInt());
                if (match != null) {
                    JsonObject row = Matches.reserveRow(root, state, match);
                    row.addProperty("uid", uid);
                    row.addProperty("is_reserve", MeListEndpoints.reserved(root, viewer,
                            preview.get("type").getAsInt(), preview.get("match_id").getAsInt()) ? 1 : 0);
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingLong(row -> row.get("match_time").getAsLong()));
            JsonArray result = new JsonArray();
            rows.forEach(result::add);
            return result;
        });
        return Reply.ok(ApiState.page(list, 1, Math.max(1, list.size())));
    }

    /** One page ("page", "limit") of the related videos of anchor "uid", each with its comment count. */
    private static Reply relatedVideos(ApiRequest request, ApiState state) {
        int uid = request.intParam("uid", 0);
        JsonArray list = state.read(root -> {
            JsonArray videos = new JsonArray();
            JsonObject anchor = person(root, uid);
            for (JsonElement element : section(root).getAsJsonArray("videos")) {
                JsonObject video = element.getAsJsonObject();
                if (video.get("uid").getAsInt() != uid) {
                    continue;
                }
                JsonObject row = video.deepCopy();
                row.add("anchor_name", anchor == null ? null : anchor.get("user_nickname"));
                row.add("anchor_avatar", anchor == null ? null : anchor.get("avatar"));
                row.addProperty("comment_count", commentsOf(root, video.get("id").getAsInt(), 0).size());
                videos.add(row);
            }
            return videos;
        });
        return Reply.ok(ApiState.page(list, request.intParam("page", 1), request.intParam("limit", PAGE_SIZE)).getAsJsonArray("data"));
    }

    /**
     * One page ("page", "limit") of the comments on video "video_id", or of the replies to comment
     * "comment_id": "sequence" hot puts the most liked first, any other value the newest.
     */
    private static Reply comments(ApiRequest request, ApiState state) {
        int commentId = request.intParam("comment_id", 0);
        int videoId = request.intParam("video_id", 0);
        boolean hot = "hot".equals(request.param("sequence"));
        JsonArray list = state.read(root -> {
            List<JsonObject> rows = commentsOf(root, commentId == 0 ? videoId : -1, commentId);
            rows.sort(hot ? Comparator.comparingInt((JsonObject row) -> row.get("like_count").getAsInt()).reversed()
                    : Comparator.comparingLong((JsonObject row) -> row.get("time").getAsLong()).reversed());
            JsonArray result = new JsonArray();
            for (JsonObject row : rows) {
                result.add(commentRow(root, row));
            }
            return result;
        });
        return Reply.ok(ApiState.page(list, request.intParam("page", 1), request.intParam("limit", PAGE_SIZE)).getAsJsonArray("data"));
    }

    /** Stores the caller's comment "comment" on video "video_id"; an empty one is refused. Answers comment_id. */
    private static Reply postComment(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        String content = request.param("comment");
        int videoId = request.intParam("video_id", 0);
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(400, "评论内容不能为空");
        }
        JsonObject answer = new JsonObject();
        boolean[] known = new boolean[1];
        state.write(root -> {
            JsonArray comments = section(root).getAsJsonArray("comments");
            known[0] = WalletEndpoints.byId(section(root).getAsJsonArray("videos"), videoId) != null;
            if (!known[0]) {
                return;
            }
            int id = CommunityEndpoints.nextId(comments);
            JsonObject comment = new JsonObject();
            comment.addProperty("id", id);
            comment.addProperty("video_id", videoId);
            comment.addProperty("parent_id", 0);
            comment.addProperty("uid", Integer.parseInt(viewer));
            comment.addProperty("content", content.trim());
            comment.addProperty("like_count", 0);
            comment.addProperty("unlike_count", 0);
            comment.addProperty("time", state.nowSeconds());
            comments.add(comment);
            answer.addProperty("comment_id", id);
        });
        return known[0] ? Reply.ok(answer) : Reply.fail(400, "视频不存在");
    }

    /** The comments of a video (parent 0), or the replies to one comment (videoId -1). */
    private static List<JsonObject> commentsOf(JsonObject root, int videoId, int parentId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : section(root).getAsJsonArray("comments")) {
            JsonObject comment = element.getAsJsonObject();
            if (comment.get("parent_id").getAsInt() == parentId
                    && (videoId == -1 || comment.get("video_id").getAsInt() == videoId)) {
                rows.add(comment);
            }
        }
        return rows;
    }

    /** A comment as RelatedVideoComment reads it, with its author and its number of replies. */
    private static JsonObject commentRow(JsonObject root, JsonObject comment) {
        int uid = comment.get("uid").getAsInt();
        JsonObject author = person(root, uid);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", uid);
        row.add("user_name", author == null ? null : author.get("user_nickname"));
        row.add("user_head", author == null ? null : author.get("avatar"));
        row.addProperty("user_level", author == null ? 0 : MeListEndpoints.level(root, author));
        row.add("comment_id", comment.get("id"));
        row.add("comment", comment.get("content"));
        row.add("comment_time_stamp", comment.get("time"));
        row.add("comment_like", comment.get("like_count"));
        row.add("comment_unlike", comment.get("unlike_count"));
        row.addProperty("comment_reply", commentsOf(root, -1, comment.get("id").getAsInt()).size());
        return row;
    }

    private static JsonObject section(JsonObject root) {
        return root.getAsJsonObject("room");
    }

    private static JsonObject roomOf(JsonObject root, int uid) {
        for (JsonElement element : section(root).getAsJsonArray("rooms")) {
            if (element.getAsJsonObject().get("uid").getAsInt() == uid) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A user account's profile or one of meLists.people, by id; null when there is none. */
    private static JsonObject person(JsonObject root, int id) {
        return MeListEndpoints.person(root, String.valueOf(id));
    }
}

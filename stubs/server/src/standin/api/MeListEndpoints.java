// Stand-in for the app's backend: the user-centre list endpoints of the API stand-in (see
// ApiServer): follows and fans with the follow switch, reserved matches with the reserve switch,
// push messages, levels, and a user's published headlines and headline comments, which are those of
// the news section.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the "meLists" section of the data: "people" (the one set of anchors and users,
 * logins included, see AccountEndpoints), "follows" (user id -> ids followed), "reserves" (user id ->
 * "type:matchId" keys of the matches of "sports", see Matches), "messages" and "levels"; a user's headlines and comments are read from
 * "news" (see NewsEndpoints). Lists are paged by "page" (from 1) and "size" (default 20).
 */
final class MeListEndpoints {

    static final int DEFAULT_PAGE_SIZE = 20;

    private MeListEndpoints() {
    }

    static void register(ApiServer server) {
        server.route("api/live/attentionList", MeListEndpoints::followedAnchors)
                .route("api/user/watchlistList", MeListEndpoints::fans)
                .route("api/member/attention", MeListEndpoints::switchFollow)
                .route("api/li_stre/getUserReserveLiveList", MeListEndpoints::reservedMatches)
                .route("api/live/reserveMatch2", MeListEndpoints::reserve)
                .route("api/push/getList", MeListEndpoints::messages)
                .route("api/level/list", MeListEndpoints::levels)
                .route("api/headlines/userHeadlines", MeListEndpoints::publishedHeadlines)
                .route("api/headlines/deleteHeadline", MeListEndpoints::deleteHeadline)
                .route("api/headlines/userComments", MeListEndpoints::headlineComments)
                .route("api/headlines/commentLike", (request, state) ->
                        CommunityEndpoints.commentLike(NewsEndpoints.HEADLINES, request, state));
    }

    /** The anchors the caller follows, as MyFollowBean: anchor_id, status (1 live), name, avatar. */
    private static Reply followedAnchors(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        JsonArray list = state.read(root -> {
            JsonArray anchors = new JsonArray();
            for (JsonElement id : followsOf(root, viewer)) {
                JsonObject person = person(root, id.getAsString());
                if (person == null || intOf(person, "is_anchor") != 1) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("anchor_id", person.get("id").getAsInt());
                row.addProperty("status", intOf(person, "is_live"));
                row.add("user_nickname", person.get("user_nickname"));
                row.add("avatar", person.get("avatar"));
                anchors.add(row);
            }
            return anchors;
        });
        return Reply.ok(list);
    }

    /**
     * One page of the fans of "uid" (everyone whose follows hold it), each with its own fan count
     * and whether the caller follows it back (is_watchlist).
     */
    private static Reply fans(ApiRequest request, ApiState state) {
        String uid = request.param("uid");
        if (uid == null || uid.isEmpty()) {
            return Reply.fail(400, "缺少用户");
        }
        String viewer = Checks.viewerId(request, state);
        JsonArray list = state.read(root -> {
            JsonArray result = new JsonArray();
            for (String fanId : followersOf(root, uid)) {
                JsonObject fan = profile(root, person(root, fanId));
                fan.addProperty("is_watchlist", viewer != null && contains(followsOf(root, viewer), fanId) ? 1 : 0);
                result.add(fan);
            }
            return result;
        });
        return Reply.ok(ApiState.page(list, request.intParam("page", 1), request.intParam("size", DEFAULT_PAGE_SIZE)));
    }

    /** Follows "id" when the caller does not follow it yet, else unfollows; answers is_attention. */
    private static Reply switchFollow(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        String id = request.param("id");
        boolean known = id != null && state.read(root -> person(root, id) != null);
        if (!known) {
            return Reply.fail(400, "用户不存在");
        }
        if (id.equals(viewer)) {
            return Reply.fail(400, "不能关注自己");
        }
        int now = CommunityEndpoints.toggle(state, "meLists", "follows", viewer, id);
        JsonObject data = new JsonObject();
        data.addProperty("id", Integer.parseInt(id));
        data.addProperty("is_attention", now);
        return Reply.ok(data);
    }

    /** One page of the caller's reserved matches, by match time. */
    private static Reply reservedMatches(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        JsonArray list = state.read(root -> {
            JsonArray result = new JsonArray();
            for (JsonObject match : Matches.byTime(root, state)) {
                if (reserved(root, viewer, match.get("sport").getAsInt(), match.get("id").getAsInt())) {
                    result.add(Matches.reserveRow(root, state, match));
                }
            }
            return result;
        });
        return Reply.ok(ApiState.page(list, request.intParam("page", 1), request.intParam("size", DEFAULT_PAGE_SIZE)));
    }

    /**
     * Sets the caller's reserve of a match: "reserve" 1 reserves, 0 cancels, absent switches.
     * Answers match_id, type and the reserve state now.
     */
    private static Reply reserve(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        int matchId = request.intParam("match_id", -1);
        int type = request.intParam("type", -1);
        String key = matchKey(type, matchId);
        boolean exists = state.read(root -> Matches.find(root, type, matchId) != null);
        if (!exists) {
            return Reply.fail(400, "比赛不存在");
        }
        int[] now = new int[1];
        state.write(root -> {
            JsonObject reserves = root.getAsJsonObject("meLists").getAsJsonObject("reserves");
            JsonArray keys = reserves.has(viewer) ? reserves.getAsJsonArray(viewer) : new JsonArray();
            boolean reserved = contains(keys, key);
            boolean wanted = request.param("reserve") == null ? !reserved : request.intParam("reserve", 0) == 1;
            JsonArray kept = new JsonArray();
            for (JsonElement element : keys) {
                if (!element.getAsString().equals(key)) {
                    kept.add(element);
                }
            }
            if (wanted) {
                kept.add(key);
            }
            reserves.add(viewer, kept);
            now[0] = wanted ? 1 : 0;
        });
        JsonObject data = new JsonObject();
        data.addProperty("match_id", matchId);
        data.addProperty("type", type);
        data.addProperty("reserve", now[0]);
        return Reply.ok(data);
    }

    /** One page of the push messages, newest first as stored. */
    private static Reply messages(ApiRequest request, ApiState state) {
        JsonArray list = state.read(root -> root.getAsJsonObject("meLists").getAsJsonArray("messages").deepCopy());
        return Reply.ok(ApiState.page(list, request.intParam("page", 1), request.intParam("size", DEFAULT_PAGE_SIZE)));
    }

    /** Every level with its threshold, unpaged. */
    private static Reply levels(ApiRequest request, ApiState state) {
        return Reply.ok(state.read(root -> root.getAsJsonObject("meLists").getAsJsonArray("levels").deepCopy()));
    }

    /** One page of the headlines "uid" published (news.headlines). */
    private static Reply publishedHeadlines(ApiRequest request, ApiState state) {
        String uid = request.param("uid");
        JsonArray rows = state.read(root -> {
            JsonArray result = new JsonArray();
            for (JsonElement headline : root.getAsJsonObject("news").getAsJsonArray("headlines")) {
                if (headline.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                    result.add(headline.deepCopy());
                }
            }
            return result;
        });
        return Reply.ok(ApiState.page(rows, request.intParam("page", 1), request.intParam("size", DEFAULT_PAGE_SIZE)));
    }

    /** Deletes one of the caller's own headlines with its comments; another's is refused. */
    private static Reply deleteHeadline(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        String id = request.param("id");
        boolean[] outcome = new boolean[2];
        state.write(root -> {
            JsonObject news = root.getAsJsonObject("news");
            JsonArray headlines = news.getAsJsonArray("headlines");
            for (int i = 0; i < headlines.size(); i++) {
                JsonObject headline = headlines.get(i).getAsJsonObject();
                if (headline.get("id").getAsString().equals(id)) {
                    outcome[0] = true;
                    if (headline.get("uid").getAsString().equals(viewer)) {
                        headlines.remove(i);
                        news.getAsJsonArray("comments").asList().removeIf(comment ->
                                comment.getAsJsonObject().get("headline_id").getAsString().equals(id));
                        outcome[1] = true;
                    }
                    return;
                }
            }
        });
        if (!outcome[0]) {
            return Reply.fail(400, "头条不存在");
        }
        if (!outcome[1]) {
            return Reply.fail(403, "只能删除自己的头条");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", Integer.parseInt(id));
        return Reply.ok(data);
    }

    /**
     * One page of the headline comments "uid" wrote (news.comments), each with its headline as
     * circle_id and title, its likes as comment_likes and the caller's like.
     */
    private static Reply headlineComments(ApiRequest request, ApiState state) {
        String uid = request.param("uid");
        String viewer = Checks.viewerId(request, state);
        JsonArray rows = state.read(root -> {
            JsonObject news = root.getAsJsonObject("news");
            JsonObject likes = news.getAsJsonObject("commentLikes");
            JsonArray liked = viewer != null && likes.has(viewer) ? likes.getAsJsonArray(viewer) : new JsonArray();
            JsonArray result = new JsonArray();
            for (JsonElement element : news.getAsJsonArray("comments")) {
                JsonObject comment = element.getAsJsonObject();
                if (!comment.get("uid").getAsString().equals(uid)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("id", comment.get("id"));
                row.add("content", comment.get("content"));
                row.add("circle_id", comment.get("headline_id"));
                for (JsonElement headline : news.getAsJsonArray("headlines")) {
                    if (headline.getAsJsonObject().get("id").equals(comment.get("headline_id"))) {
                        row.add("title", headline.getAsJsonObject().get("title"));
                    }
                }
                row.add("comment_likes", comment.get("like"));
                row.addProperty("is_comment_likes", contains(liked, comment.get("id").getAsString()) ? 1 : 0);
                result.add(row);
            }
            return result;
        });
        return Reply.ok(ApiState.page(rows, request.intParam("page", 1), request.intParam("size", DEFAULT_PAGE_SIZE)));
    }

    /** A person by id (meLists.people: anchors, and users with their logins); null when there is none. */
    static JsonObject person(JsonObject root, String id) {
        for (JsonElement element : root.getAsJsonObject("meLists").getAsJsonArray("people")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A person as the member info answers him: no token or password; exp is his level, current_exp
     * his experience, difference the experience still wanting for the next, balance the wallet's
     * balances, attention his fans and attention_num the people he follows.
     */
    static JsonObject profile(JsonObject root, JsonObject person) {
        JsonObject info = person.deepCopy();
        info.remove("token");
        info.remove("password");
        String id = person.get("id").getAsString();
        info.addProperty("uid", id);
        int exp = intOf(person, "total_exp");
        int level = level(root, person);
        int difference = 0;
        for (JsonElement element : root.getAsJsonObject("meLists").getAsJsonArray("levels")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("levelid").getAsInt() == level) {
                difference = row.get("level_up").getAsInt() - exp;
            }
        }
        info.addProperty("exp", level);
        info.addProperty("current_exp", exp);
        info.addProperty("difference", difference);
        info.add("balance", person.get("balances"));
        info.addProperty("attention", followersOf(root, id).size());
        info.addProperty("attention_num", followsOf(root, id).size());
        return info;
    }

    /** The level of a person's total_exp: 1, and one more for each level's level_up it has reached. */
    static int level(JsonObject root, JsonObject person) {
        int level = 1;
        for (JsonElement element : root.getAsJsonObject("meLists").getAsJsonArray("levels")) {
            if (intOf(person, "total_exp") >= element.getAsJsonObject().get("level_up").getAsInt()) {
                level++;
            }
        }
        return level;
    }

    static JsonArray followsOf(JsonObject root, String userId) {
        JsonObject follows = root.getAsJsonObject("meLists").getAsJsonObject("follows");
        return follows.has(userId) ? follows.getAsJsonArray(userId) : new JsonArray();
    }

    /** Everyone whose follows hold userId, in the order of the follows map. */
    static List<String> followersOf(JsonObject root, String userId) {
        List<String> followers = new ArrayList<>();
        for (String follower : root.getAsJsonObject("meLists").getAsJsonObject("follows").keySet()) {
            if (contains(followsOf(root, follower), userId) && person(root, follower) != null) {
                followers.add(follower);
            }
        }
        return followers;
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static int intOf(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsInt() : 0;
    }

    static String matchKey(int type, int matchId) {
        return type + ":" + matchId;
    }

    /** Whether the user (null: a visitor) has reserved the match of that type and id. */
    static boolean reserved(JsonObject root, String userId, int type, int matchId) {
        JsonObject reserves = root.getAsJsonObject("meLists").getAsJsonObject("reserves");
        return userId != null && reserves.has(userId) && contains(reserves.getAsJsonArray(userId), matchKey(type, matchId));
    }
}

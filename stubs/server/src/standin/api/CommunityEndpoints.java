// Stand-in for the app's backend: community posts, anchor movings and their comments, the groups
// a post goes into, speaker applications and the forum address, on the API stand-in (see
// ApiServer). Headline comments, likes and collects use the same threads (see NewsEndpoints).
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Base64;
import java.util.List;

/**
 * Reads and writes the "community" section of the data: "groups", "posts" (each with its group as
 * circle_id and best 0/1) and their "comments" (post_id), "movings" and their "movingComments"
 * (moving_id), "speakerApplications" (uid), "forumUrl", and per user the ids liked, collected or
 * liked as a comment ("postLikes", "favorites", "commentLikes", "movingLikes",
 * "movingCommentLikes"). A comment with a cid is a reply to that comment. Lists are paged by
 * "page" (from 1) and "size" (default 20).
 */
final class CommunityEndpoints {

    static final int DEFAULT_PAGE_SIZE = 20;

    /** One kind of item that takes comments: where its items, comments and like sets lie. */
    static final class Thread {
        final String section;
        final String items;
        final String comments;
        final String parent;
        final String likes;
        final String commentLikes;

        Thread(String section, String items, String comments, String parent, String likes, String commentLikes) {
            this.section = section;
            this.items = items;
            this.comments = comments;
            this.parent = parent;
            this.likes = likes;
            this.commentLikes = commentLikes;
        }
    }

    static final Thread POSTS = new Thread("community", "posts", "comments", "post_id", "postLikes", "commentLikes");
    static final Thread MOVINGS = new Thread("community", "movings", "movingComments", "moving_id", "movingLikes", "movingCommentLikes");

    private CommunityEndpoints() {
    }

    static void register(ApiServer server) {
        server.route("api/community/list", CommunityEndpoints::communityPosts)
                .route("api/community/info", (request, state) -> info(POSTS, request, state))
                .route("api/community/comments", (request, state) -> comments(POSTS, request, state))
                .route("api/community/comment", (request, state) -> comment(POSTS, request, state))
                .route("api/community/like", (request, state) -> like(POSTS, request, state))
                .route("api/community/commentLike", (request, state) -> commentLike(POSTS, request, state))
                .route("api/community/favorite", (request, state) -> collect(POSTS, "favorites", request, state))
                .route("api/community/favoriteList", (request, state) -> collected(POSTS, "favorites", request, state))
                .route("api/community/groups", (request, state) -> Reply.ok(state.read(root ->
                        section(root, "community").getAsJsonArray("groups").deepCopy())))
                .route("api/community/upload", CommunityEndpoints::upload)
                .route("api/community/publish", CommunityEndpoints::publish)
                .route("api/moving/info", (request, state) -> info(MOVINGS, request, state))
                .route("api/moving/comments", (request, state) -> comments(MOVINGS, request, state))
                .route("api/moving/comment", (request, state) -> comment(MOVINGS, request, state))
                .route("api/moving/like", (request, state) -> like(MOVINGS, request, state))
                .route("api/moving/commentLike", (request, state) -> commentLike(MOVINGS, request, state))
                .route("api/anchor/applyList", CommunityEndpoints::speakerApplications)
                .route("api/user/bbsUrl", CommunityEndpoints::forumUrl);
    }

    /**
     * One page of the posts of group "id": type 1 only the best ones; order 1 newest posts first,
     * 0 the posts with the newest reply first.
     */
    private static Reply communityPosts(ApiRequest request, ApiState state) {
        String group = request.param("id");
        boolean bestOnly = request.intParam("type", 0) == 1;
        boolean byPost = request.intParam("order", 1) == 1;
        String viewer = Checks.viewerId(request, state);
        JsonArray rows = state.read(root -> {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement element : items(root, POSTS)) {
                JsonObject post = element.getAsJsonObject();
                if (post.get("circle_id").getAsString().equals(group) && (!bestOnly || post.get("best").getAsInt() == 1)) {
                    posts.add(withViewer(root, POSTS, post, viewer));
                }
            }
            posts.sort(Comparator.comparing((JsonObject post) -> byPost ? post.get("addtime").getAsString()
                    : lastActivity(root, post)).reversed());
            JsonArray result = new JsonArray();
            posts.forEach(result::add);
            return result;
        });
        return Reply.ok(page(request, rows));
    }

    /** The newest of a post's own time and its comments' times. */
    private static String lastActivity(JsonObject root, JsonObject post) {
        String latest = post.get("addtime").getAsString();
        for (JsonElement element : section(root, POSTS.section).getAsJsonArray(POSTS.comments)) {
            JsonObject comment = element.getAsJsonObject();
            String time = comment.get("addtime").getAsString();
            if (comment.get(POSTS.parent).getAsString().equals(post.get("id").getAsString()) && time.compareTo(latest) > 0) {
                latest = time;
            }
        }
        return latest;
    }

    /** The item "id" with the caller's like, favourite and follow of its author, and its comment count. */
    static Reply info(Thread thread, ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        JsonObject item = state.read(root -> {
            JsonObject found = find(items(root, thread), request.param("id"));
            return found == null ? null : withViewer(root, thread, found, viewer);
        });
        return item == null ? Reply.fail(400, "内容不存在") : Reply.ok(item);
    }

    /** One page of the comments on item "id" (replies left out), newest first, with the caller's likes. */
    static Reply comments(Thread thread, ApiRequest request, ApiState state) {
        return Reply.ok(page(request, commentRows(thread, request.param("id"), false, Checks.viewerId(request, state), state)));
    }

    /** The top-level comments on item id, newest first (or most liked first), each with its reply count and the caller's like. */
    static JsonArray commentRows(Thread thread, String id, boolean mostLiked, String viewer, ApiState state) {
        return state.read(root -> {
            JsonArray all = section(root, thread.section).getAsJsonArray(thread.comments);
            JsonArray liked = setOf(root, thread.section, thread.commentLikes, viewer);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : all) {
                JsonObject comment = element.getAsJsonObject();
                if (comment.get(thread.parent).getAsString().equals(id) && !comment.has("cid")) {
                    JsonObject row = comment.deepCopy();
                    row.addProperty("is_likes", MeListEndpoints.contains(liked, comment.get("id").getAsString()) ? 1 : 0);
                    row.addProperty("comment", countReplies(all, comment.get("id").getAsString()));
                    rows.add(row);
                }
            }
            Comparator<JsonObject> newest = Comparator.comparing(c -> c.get("addtime").getAsString());
            Comparator<JsonObject> mostLikedFirst = Comparator.comparingInt(c -> c.get("like").getAsInt());
            rows.sort((mostLiked ? mostLikedFirst : newest).reversed());
            JsonArray result = new JsonArray();
            rows.forEach(result::add);
            return result;
        });
    }

    /**
     * Adds the caller's comment "content" on item "id", or with "cid" a reply to that comment of
     * the same item. Answers the new comment's id.
     */
    static Reply comment(Thread thread, ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        String id = request.param("id");
        String content = request.param("content");
        String cid = request.param("cid");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(400, "评论内容不能为空");
        }
        JsonObject[] made = new JsonObject[1];
        state.write(root -> {
            JsonArray all = section(root, thread.section).getAsJsonArray(thread.comments);
            JsonObject replied = cid == null ? null : find(all, cid);
            if (find(items(root, thread), id) == null || cid != null
                    && (replied == null || !replied.get(thread.parent).getAsString().equals(id))) {
                return;
            }
            JsonObject comment = newEntry(root, all, viewer, content, state);
            comment.addProperty(thread.parent, Integer.parseInt(id));
            if (cid != null) {
                comment.addProperty("cid", Integer.parseInt(cid));
            }
            all.add(comment);
            made[0] = new JsonObject();
            made[0].addProperty("id", comment.get("id").getAsInt());
        });
        return made[0] == null ? Reply.fail(400, "内容不存在") : Reply.ok(made[0]);
    }

    /** Switches the caller's like of item "id"; answers its like count and state. */
    static Reply like(Thread thread, ApiRequest request, ApiState state) {
        return switchIn(thread, thread.items, thread.likes, request, state);
    }

    /** Switches the caller's like of comment "id"; answers its like count and state. */
    static Reply commentLike(Thread thread, ApiRequest request, ApiState state) {
        return switchIn(thread, thread.comments, thread.commentLikes, request, state);
    }

    /** Switches the caller's collect of item "id" (in the per-user set "setName"); answers its state. */
    static Reply collect(Thread thread, String setName, ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        String id = request.param("id");
        Integer now = state.read(root -> find(items(root, thread), id) == null) ? null
                : toggle(state, thread.section, setName, viewer, id);
        if (now == null) {
            return Reply.fail(400, "内容不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", Integer.parseInt(id));
        data.addProperty("is_favorites", now);
        return Reply.ok(data);
    }

    /** One page of the items user "uid" (else the caller) collected, in the order of the data. */
    static Reply collected(Thread thread, String setName, ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        String uid = request.param("uid") == null ? viewer : request.param("uid");
        JsonArray rows = state.read(root -> {
            JsonArray ids = setOf(root, thread.section, setName, uid);
            JsonArray result = new JsonArray();
            for (JsonElement element : items(root, thread)) {
                if (MeListEndpoints.contains(ids, element.getAsJsonObject().get("id").getAsString())) {
                    result.add(withViewer(root, thread, element.getAsJsonObject(), viewer));
                }
            }
            return result;
        });
        return Reply.ok(page(request, rows));
    }

    /**
     * Multipart: one file part (an image, or a video by its .mp4 name), signed like the other
     * uploads. Its bytes are kept under community.uploads by the address answered as "url".
     */
    private static Reply upload(ApiRequest request, ApiState state) {
        Reply refusal = Checks.refuseUnlessUser(request, state);
        if (refusal != null) {
            return refusal;
        }
        List<ApiRequest.Part> files = request.files();
        ApiRequest.Part file = files.isEmpty() ? null : files.get(files.size() - 1);
        if (file == null || file.content.length == 0) {
            return Reply.fail(400, "没有文件");
        }
        String encoded = Base64.getEncoder().encodeToString(file.content);
        String url = "https://img.example/community/" + Checks.md5(encoded) + (isVideo(file.filename) ? ".mp4" : ".jpg");
        state.write(root -> Media.keep(section(root, "community"), url, encoded));
        JsonObject data = new JsonObject();
        data.addProperty("url", url);
        return Reply.ok(data);
    }

    private static boolean isVideo(String address) {
        return address != null && address.toLowerCase().endsWith(".mp4");
    }

    /**
     * A post of the caller into group circle_id: the content and the media addresses in "img",
     * comma-separated. A video comes first, followed by its cover: the post then shows that video.
     */
    private static Reply publish(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        String group = request.param("circle_id");
        String content = request.param("content") == null ? "" : request.param("content").trim();
        JsonArray images = new JsonArray();
        for (String image : String.valueOf(request.param("img")).split(",")) {
            if (!image.trim().isEmpty() && !image.equals("null")) {
                images.add(image.trim());
            }
        }
        if (content.isEmpty() && images.isEmpty()) {
            return Reply.fail(400, "内容不能为空");
        }
        JsonObject[] made = new JsonObject[1];
        state.write(root -> {
            if (find(section(root, "community").getAsJsonArray("groups"), group) == null) {
                return;
            }
            JsonArray posts = items(root, POSTS);
            JsonObject post = newEntry(root, posts, viewer, content, state);
            post.addProperty("circle_id", Integer.parseInt(group));
            post.addProperty("likes", 0);
            post.addProperty("best", 0);
            boolean video = images.size() > 0 && isVideo(images.get(0).getAsString());
            post.addProperty("is_flie_type", video ? 1 : 0);
            if (video) {
                JsonObject clip = new JsonObject();
                clip.add("video", images.remove(0));
                clip.add("img", images.size() > 0 ? images.remove(0) : null);
                post.add("video", new JsonArray());
                post.getAsJsonArray("video").add(clip);
            }
            post.add("img", images);
            posts.add(post);
            made[0] = new JsonObject();
            made[0].addProperty("id", post.get("id").getAsInt());
        });
        return made[0] == null ? Reply.fail(400, "圈子不存在") : Reply.ok(made[0]);
    }

    /** One page of the caller's speaker applications, newest first. */
    private static Reply speakerApplications(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        JsonArray rows = state.read(root -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement element : section(root, "community").getAsJsonArray("speakerApplications")) {
                if (element.getAsJsonObject().get("uid").getAsString().equals(viewer)) {
                    mine.add(element.getAsJsonObject().deepCopy());
                }
            }
            mine.sort(Comparator.comparing((JsonObject row) -> row.getAsJsonObject("addtime").get("string").getAsString()).reversed());
            JsonArray result = new JsonArray();
            mine.forEach(result::add);
            return result;
        });
        return Reply.ok(page(request, rows));
    }

    /** The forum address for the caller (a guest gets none), landing on "back_url" when given. */
    private static Reply forumUrl(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        String backUrl = request.param("back_url") == null ? "" : request.param("back_url");
        String base = state.read(root -> section(root, "community").get("forumUrl").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("url", base + "?uid=" + (viewer == null ? "0" : viewer)
                + (backUrl.isEmpty() ? "" : "&back_url=" + URLEncoder.encode(backUrl, StandardCharsets.UTF_8)));
        return Reply.ok(data);
    }

    /** Switches the caller's membership of item or comment "id" in a like set and moves its counts. */
    private static Reply switchIn(Thread thread, String listName, String setName, ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        String id = request.param("id");
        JsonObject[] answer = new JsonObject[1];
        state.write(root -> {
            JsonObject item = find(section(root, thread.section).getAsJsonArray(listName), id);
            if (item == null) {
                return;
            }
            boolean liked = toggleIn(root, thread.section, setName, viewer, id);
            for (String count : new String[]{"like", "likes"}) {
                if (item.has(count)) {
                    item.addProperty(count, item.get(count).getAsInt() + (liked ? 1 : -1));
                }
            }
            answer[0] = new JsonObject();
            answer[0].addProperty("id", Integer.parseInt(id));
            answer[0].addProperty("is_likes", liked ? 1 : 0);
            answer[0].add("like", item.has("like") ? item.get("like") : item.get("likes"));
        });
        return answer[0] == null ? Reply.fail(400, "内容不存在") : Reply.ok(answer[0]);
    }

    /** A copy of an item with the caller's like, collect and follow of its author, and its comment count. */
    static JsonObject withViewer(JsonObject root, Thread thread, JsonObject item, String viewer) {
        JsonObject row = item.deepCopy();
        String id = item.get("id").getAsString();
        row.addProperty("is_likes", MeListEndpoints.contains(setOf(root, thread.section, thread.likes, viewer), id) ? 1 : 0);
        row.addProperty("is_favorites", MeListEndpoints.contains(setOf(root, thread.section, "favorites", viewer), id) ? 1 : 0);
        row.addProperty("is_attention", viewer != null
                && MeListEndpoints.contains(MeListEndpoints.followsOf(root, viewer), item.get("uid").getAsString()) ? 1 : 0);
        int count = 0;
        for (JsonElement comment : section(root, thread.section).getAsJsonArray(thread.comments)) {
            if (comment.getAsJsonObject().get(thread.parent).getAsString().equals(id)) {
                count++;
            }
        }
        row.addProperty("comment", count);
        return row;
    }

    /** Switches id in the per-user set; answers the new state, 1 in or 0 out. */
    static int toggle(ApiState state, String sectionName, String setName, String user, String id) {
        boolean[] in = new boolean[1];
        state.write(root -> in[0] = toggleIn(root, sectionName, setName, user, id));
        return in[0] ? 1 : 0;
    }

    static boolean toggleIn(JsonObject root, String sectionName, String setName, String user, String id) {
        JsonObject sets = section(root, sectionName).getAsJsonObject(setName);
        JsonArray old = sets.has(user) ? sets.getAsJsonArray(user) : new JsonArray();
        JsonArray kept = new JsonArray();
        for (JsonElement element : old) {
            if (!element.getAsString().equals(id)) {
                kept.add(element);
            }
        }
        boolean in = kept.size() == old.size();
        if (in) {
            kept.add(Integer.parseInt(id));
        }
        sets.add(user, kept);
        return in;
    }

    static JsonArray setOf(JsonObject root, String sectionName, String setName, String user) {
        JsonObject sets = section(root, sectionName).getAsJsonObject(setName);
        return user != null && sets.has(user) ? sets.getAsJsonArray(user) : new JsonArray();
    }

    static JsonObject section(JsonObject root, String name) {
        return root.getAsJsonObject(name);
    }

    private static JsonArray items(JsonObject root, Thread thread) {
        return section(root, thread.section).getAsJsonArray(thread.items);
    }

    static JsonObject find(JsonArray list, String id) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static int countReplies(JsonArray all, String commentId) {
        int count = 0;
        for (JsonElement element : all) {
            JsonObject comment = element.getAsJsonObject();
            if (comment.has("cid") && comment.get("cid").getAsString().equals(commentId)) {
                count++;
            }
        }
        return count;
    }

    /** One more than the largest id of the list (1 for an empty one). */
    static int nextId(JsonArray list) {
        int max = 0;
        for (JsonElement element : list) {
            max = Math.max(max, element.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /** A new entry of list by account userId, written now, with no likes yet. */
    private static JsonObject newEntry(JsonObject root, JsonArray list, String userId, String content, ApiState state) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", nextId(list));
        entry.addProperty("uid", Integer.parseInt(userId));
        JsonObject info = MeListEndpoints.person(root, userId);
        entry.add("user_nickname", info.get("user_nickname"));
        entry.add("avatar", info.get("avatar"));
        entry.addProperty("content", content);
        entry.addProperty("addtime", state.nowText());
        entry.addProperty("like", 0);
        return entry;
    }

    private static JsonObject page(ApiRequest request, JsonArray rows) {
        return ApiState.page(rows, request.intParam("page", 1), request.intParam("size", DEFAULT_PAGE_SIZE));
    }
}

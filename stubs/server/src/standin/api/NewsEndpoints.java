// Stand-in for the app's backend: the headline detail of the API stand-in (see ApiServer), with
// the headline, its recommendations and one page of its comments, commenting, liking and
// collecting a headline and the collected list.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Reads the "news" section of the data: "headlines" (the full articles), "comments" (each with
 * the "headline_id" it belongs to, a reply with the "cid" it answers), and per user the headlines
 * liked ("likes") and collected ("favorites") and the comments liked ("commentLikes"). Comment
 * pages hold "size" (default 10) rows.
 */
final class NewsEndpoints {

    static final int COMMENT_PAGE_SIZE = 10;
    static final int RECOMMEND_COUNT = 3;
    static final CommunityEndpoints.Thread HEADLINES =
            new CommunityEndpoints.Thread("news", "headlines", "comments", "headline_id", "likes", "commentLikes");

    private NewsEndpoints() {
    }

    static void register(ApiServer server) {
        server.route("api/headlines/getInfo", NewsEndpoints::headlineInfo)
                .route("api/headlines/comment", (request, state) -> CommunityEndpoints.comment(HEADLINES, request, state))
                .route("api/headlines/like", (request, state) -> CommunityEndpoints.like(HEADLINES, request, state))
                .route("api/headlines/collect", (request, state) -> CommunityEndpoints.collect(HEADLINES, "favorites", request, state))
                .route("api/headlines/collectList", (request, state) -> CommunityEndpoints.collected(HEADLINES, "favorites", request, state));
    }

    /**
     * The headline "id" as info with the caller's like, collect and follow, up to three other
     * headlines as recommend, and page "page" of its comments as commentList, newest first for
     * order 0 and most liked first for order 1.
     */
    private static Reply headlineInfo(ApiRequest request, ApiState state) {
        String id = request.param("id");
        String viewer = Checks.viewerId(request, state);
        JsonObject answer = state.read(root -> {
            JsonObject info = null;
            JsonArray recommend = new JsonArray();
            for (JsonElement element : root.getAsJsonObject("news").getAsJsonArray("headlines")) {
                JsonObject headline = element.getAsJsonObject();
                if (headline.get("id").getAsString().equals(id)) {
                    info = CommunityEndpoints.withViewer(root, HEADLINES, headline, viewer);
                } else if (recommend.size() < RECOMMEND_COUNT) {
                    recommend.add(headline.deepCopy());
                }
            }
            if (info == null) {
                return null;
            }
            JsonObject result = new JsonObject();
            result.add("info", info);
            result.add("recommend", recommend);
            return result;
        });
        if (answer == null) {
            return Reply.fail(400, "头条不存在");
        }
        JsonArray rows = CommunityEndpoints.commentRows(HEADLINES, id, request.intParam("order", 0) == 1, viewer, state);
        answer.add("commentList", ApiState.page(rows, request.intParam("page", 1),
                request.intParam("size", COMMENT_PAGE_SIZE)));
        return Reply.ok(answer);
    }
}

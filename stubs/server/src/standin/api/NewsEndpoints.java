// Stand-in for the app's backend: the headline detail of the API stand-in (see ApiServer), with
// the headline, its recommendations and one page of its comments (job J66).
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the "news" section of the data: "headlines" (the full articles) and "comments" (each with
 * the "headline_id" it belongs to). Comment pages hold "size" (default 10) rows.
 */
final class NewsEndpoints {

    static final int COMMENT_PAGE_SIZE = 10;
    static final int RECOMMEND_COUNT = 3;

    private NewsEndpoints() {
    }

    static void register(ApiServer server) {
        server.route("api/headlines/getInfo", NewsEndpoints::headlineInfo);
    }

    /**
     * The headline "id" as info, up to three other headlines as recommend, and page "page" of its
     * comments as commentList, newest first for order 0 and most liked first for order 1.
     */
    private static Reply headlineInfo(ApiRequest request, ApiState state) {
        String id = request.param("id");
        int order = request.intParam("order", 0);
        JsonObject answer = state.read(root -> {
            JsonObject news = root.getAsJsonObject("news");
            JsonObject info = null;
            JsonArray recommend = new JsonArray();
            for (JsonElement element : news.getAsJsonArray("headlines")) {
                JsonObject headline = element.getAsJsonObject();
                if (headline.get("id").getAsString().equals(id)) {
                    info = headline.deepCopy();
                } else if (recommend.size() < RECOMMEND_COUNT) {
                    recommend.add(headline.deepCopy());
                }
            }
            if (info == null) {
                return null;
            }
            List<JsonObject> comments = new ArrayList<>();
            for (JsonElement element : news.getAsJsonArray("comments")) {
                JsonObject comment = element.getAsJsonObject();
                if (comment.get("headline_id").getAsString().equals(id)) {
                    comments.add(comment.deepCopy());
                }
            }
            Comparator<JsonObject> newest = Comparator.comparing(c -> c.get("addtime").getAsString());
            Comparator<JsonObject> liked = Comparator.comparingInt(c -> c.get("like").getAsInt());
            comments.sort((order == 1 ? liked : newest).reversed());
            JsonArray rows = new JsonArray();
            comments.forEach(rows::add);
            JsonObject result = new JsonObject();
            result.add("info", info);
            result.add("recommend", recommend);
            result.add("commentList", ApiState.page(rows, request.intParam("page", 1),
                    request.intParam("size", COMMENT_PAGE_SIZE)));
            return result;
        });
        if (answer == null) {
            return Reply.fail(400, "头条不存在");
        }
        return Reply.ok(answer);
    }
}

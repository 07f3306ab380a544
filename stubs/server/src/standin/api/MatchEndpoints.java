// Stand-in for the app's backend: what the match detail screen loads when it opens (see
// ApiServer): the football match detail, the basketball match info and the anchors streaming a
// match (job J56).
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Reads the "matchDetails" section of the data: "football" and "basketball" (match id -> the
 * match as the detail answers it) and "lives" (match id -> ids of meLists.people streaming it).
 * A football detail carries is_collect, whether the caller has reserved the match in
 * meLists.reserves.
 */
final class MatchEndpoints {

    private MatchEndpoints() {
    }

    static void register(ApiServer server) {
        server.route("api/football/football_match_detail", MatchEndpoints::footballDetail)
                .route("api/basketball/getInfo", MatchEndpoints::basketballInfo)
                .route("api/li_stre/getMatchLiveList", MatchEndpoints::matchLives);
    }

    private static Reply footballDetail(ApiRequest request, ApiState state) {
        JsonObject match = match(state, "football", request.param("id"));
        if (match == null) {
            return Reply.fail(400, "比赛不存在");
        }
        String viewer = Checks.viewerId(request, state);
        boolean reserved = state.read(root -> MeListEndpoints.reserved(root, viewer, 0, match.get("id").getAsInt()));
        match.addProperty("is_collect", reserved ? 1 : 0);
        return Reply.ok(match);
    }

    private static Reply basketballInfo(ApiRequest request, ApiState state) {
        JsonObject match = match(state, "basketball", request.param("id"));
        return match == null ? Reply.fail(400, "比赛不存在") : Reply.ok(match);
    }

    /** The anchors of "lives" for the match who are live now, as LiveAnchorBean. */
    private static Reply matchLives(ApiRequest request, ApiState state) {
        String id = request.param("id");
        JsonArray list = state.read(root -> id == null ? new JsonArray() : liveAnchors(root, id));
        list.forEach(row -> row.getAsJsonObject().addProperty("match_id", Integer.parseInt(id)));
        return Reply.ok(list);
    }

    /** The people of "lives" for the match who are live now: id, user_nickname, avatar. */
    static JsonArray liveAnchors(JsonObject root, String matchId) {
        JsonArray anchors = new JsonArray();
        JsonObject lives = root.getAsJsonObject("matchDetails").getAsJsonObject("lives");
        if (!lives.has(matchId)) {
            return anchors;
        }
        for (JsonElement anchorId : lives.getAsJsonArray(matchId)) {
            for (JsonElement element : root.getAsJsonObject("meLists").getAsJsonArray("people")) {
                JsonObject person = element.getAsJsonObject();
                if (person.get("id").equals(anchorId) && person.get("is_live").getAsInt() == 1) {
                    JsonObject row = new JsonObject();
                    row.add("id", person.get("id"));
                    row.add("user_nickname", person.get("user_nickname"));
                    row.add("avatar", person.get("avatar"));
                    anchors.add(row);
                }
            }
        }
        return anchors;
    }

    /** A copy of the match of the given sport, or null for an unknown or missing id. */
    private static JsonObject match(ApiState state, String sport, String id) {
        if (id == null) {
            return null;
        }
        return state.read(root -> {
            JsonObject matches = root.getAsJsonObject("matchDetails").getAsJsonObject(sport);
            return matches.has(id) ? matches.getAsJsonObject(id).deepCopy() : null;
        });
    }
}

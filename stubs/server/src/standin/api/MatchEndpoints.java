// Stand-in for the app's backend: what the match detail screen loads when it opens (see
// ApiServer): the football match detail, the basketball match info and the anchors streaming a
// match.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Answers a match of the "sports" section (see Matches): a football detail as the match tab's hot
 * row (with is_collect, whether the caller has reserved it in meLists.reserves), a basketball
 * info as its basketball row; both carry the match's events as "tlive" once it has started.
 */
final class MatchEndpoints {

    private MatchEndpoints() {
    }

    static void register(ApiServer server) {
        server.route("api/football/football_match_detail", (request, state) -> detail(request, state, 0))
                .route("api/basketball/getInfo", (request, state) -> detail(request, state, 1))
                .route("api/li_stre/getMatchLiveList", MatchEndpoints::matchLives);
    }

    private static Reply detail(ApiRequest request, ApiState state, int sport) {
        String viewer = Checks.viewerId(request, state);
        JsonObject detail = state.read(root -> {
            JsonObject match = Matches.find(root, sport, request.intParam("id", -1));
            if (match == null) {
                return null;
            }
            JsonObject row = sport == 0
                    ? MatchTabEndpoints.listRow(root, state, viewer, match, Matches.competitionOf(root, match), true)
                    : MatchTabEndpoints.sportRow(root, state, viewer, match);
            row.add("id", match.get("id"));
            row.add("competition_id", match.get("competition_id"));
            if (match.get("phase").getAsInt() > 0 && match.has("events")) {
                row.add("tlive", match.get("events").deepCopy());
            }
            return row;
        });
        return detail == null ? Reply.fail(400, "比赛不存在") : Reply.ok(detail);
    }

    /** The match's anchors who are live now, as LiveAnchorBean. */
    private static Reply matchLives(ApiRequest request, ApiState state) {
        int id = request.intParam("id", -1);
        JsonArray list = state.read(root -> {
            JsonObject match = Matches.find(root, id);
            return match == null ? new JsonArray() : Matches.liveAnchors(root, match);
        });
        list.forEach(row -> row.getAsJsonObject().addProperty("match_id", id));
        return Reply.ok(list);
    }
}

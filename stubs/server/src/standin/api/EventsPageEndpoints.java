// Stand-in for the app's backend: the standings page of the match detail screen (see ApiServer):
// the league table of a match's competition, football and basketball.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Reads the "table" of the match's competition in "sports" (see Matches): football the teams,
 * with won/draw/loss and goals; basketball groups, each a title and its teams with won/loss. The
 * table is worked out on each call: football is ranked by
 * points (3 a win, 1 a draw), then goal difference, then goals; basketball by win rate within
 * each group, with games behind the group leader.
 */
final class EventsPageEndpoints {

    private EventsPageEndpoints() {
    }

    static void register(ApiServer server) {
        server.route("api/sports_analyze/match_ranking2", EventsPageEndpoints::matchRanking);
    }

    /**
     * Football answers a flat table, basketball a list of titled groups; a match with no
     * standings answers an empty list.
     */
    private static Reply matchRanking(ApiRequest request, ApiState state) {
        if (request.param("id") == null) {
            return Reply.fail(400, "缺少比赛id");
        }
        return Reply.ok(state.read(root -> {
            JsonObject match = Matches.find(root, request.intParam("id", -1));
            JsonObject competition = match == null ? null : Matches.competitionOf(root, match);
            JsonArray table = competition == null || !competition.has("table") ? new JsonArray() : competition.getAsJsonArray("table");
            if (competition != null && competition.get("sport").getAsInt() == 0) {
                return footballTable(table);
            }
            JsonArray groups = new JsonArray();
            for (JsonElement element : table) {
                JsonObject group = element.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.add("title", group.get("title"));
                out.add("list", basketballTable(group.getAsJsonArray("teams")));
                groups.add(out);
            }
            return groups;
        }));
    }

    private static JsonArray footballTable(JsonArray teams) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : teams) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.addProperty("points", 3 * row.get("won").getAsInt() + row.get("draw").getAsInt());
            rows.add(row);
        }
        rows.sort(Comparator.<JsonObject>comparingInt(r -> r.get("points").getAsInt())
                .thenComparingInt(r -> r.get("goals").getAsInt() - r.get("goals_against").getAsInt())
                .thenComparingInt(r -> r.get("goals").getAsInt())
                .reversed());
        return ranked(rows);
    }

    private static JsonArray basketballTable(JsonArray teams) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : teams) {
            rows.add(element.getAsJsonObject().deepCopy());
        }
        rows.sort(Comparator.comparingDouble(EventsPageEndpoints::winRate).reversed());
        if (!rows.isEmpty()) {
            JsonObject leader = rows.get(0);
            for (JsonObject row : rows) {
                row.addProperty("won_rate", String.format(Locale.ROOT, "%.1f%%", winRate(row) * 100));
                double behind = ((leader.get("won").getAsInt() - row.get("won").getAsInt())
                        + (row.get("loss").getAsInt() - leader.get("loss").getAsInt())) / 2.0;
                row.addProperty("game_back", behind == 0 ? "-" : String.format(Locale.ROOT, "%.1f", behind));
            }
        }
        return ranked(rows);
    }

    private static double winRate(JsonObject row) {
        int played = row.get("won").getAsInt() + row.get("loss").getAsInt();
        return played == 0 ? 0 : row.get("won").getAsInt() / (double) played;
    }

    /** The rows in order, each with its 1-based position. */
    private static JsonArray ranked(List<JsonObject> rows) {
        JsonArray table = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("position", i + 1);
            table.add(rows.get(i));
        }
        return table;
    }
}

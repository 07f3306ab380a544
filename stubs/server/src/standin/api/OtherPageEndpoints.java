// Stand-in for the app's backend: the match detail pages of the pages-other group (see ApiServer):
// head-to-head and recent form with their win, handicap and over/under rates (J60), basketball
// player statistics (J59) and football lineups (J57).
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Reads the "matchPages" section of the data: "history" and "recent" (match id -> past matches,
 * newest first), "playerData" (basketball match id -> home and away players) and "lineups"
 * (football match id -> both lineups). Team names and logos come from matchDetails.
 */
final class OtherPageEndpoints {
    /** game_id of the analysis endpoints: 201 basketball, anything else football. */
    static final int BASKETBALL = 201;

    private OtherPageEndpoints() {
    }

    static void register(ApiServer server) {
        server.route("api/sports_analysis/fight", (request, state) -> analysis(request, state, "history"))
                .route("api/sports_analysis/recent", (request, state) -> analysis(request, state, "recent"))
                .route("api/basketball/playerData", OtherPageEndpoints::playerData)
                .route("api/football/football_match_lineup", OtherPageEndpoints::lineup);
    }

    /**
     * The last match_num matches of the list, only those with the match's home team at home when
     * same_side is 1 and only those of the match's competition when current_league_only is 1,
     * with the rates of the match's home team over them.
     */
    private static Reply analysis(ApiRequest request, ApiState state, String section) {
        String id = request.param("match_id");
        int gameId = request.intParam("game_id", 0);
        int count = request.intParam("match_num", 10);
        boolean sameSide = request.intParam("same_side", 0) == 1;
        boolean sameLeague = request.intParam("current_league_only", 0) == 1;
        JsonObject match = detail(state, gameId == BASKETBALL ? "basketball" : "football", id);
        if (match == null || count <= 0) {
            return Reply.fail(400, "比赛不存在");
        }
        String home = homeName(match);
        String league = match.has("competition") ? match.get("competition").getAsString()
                : match.has("short_name_zh") ? match.get("short_name_zh").getAsString() : "";
        JsonArray past = state.read(root -> {
            JsonObject lists = root.getAsJsonObject("matchPages").getAsJsonObject(section);
            return lists.has(id) ? lists.getAsJsonArray(id).deepCopy() : new JsonArray();
        });
        JsonArray chosen = new JsonArray();
        int won = 0, drawn = 0, lost = 0, handicapWon = 0, handicapDrawn = 0, handicapLost = 0;
        int over = 0, push = 0, under = 0;
        for (JsonElement element : past) {
            if (chosen.size() == count) {
                break;
            }
            JsonObject row = element.getAsJsonObject();
            boolean atHome = home.equals(row.get("home_name").getAsString());
            if (sameSide && !atHome) {
                continue;
            }
            if (sameLeague && !league.equals(row.get("series_name").getAsString())) {
                continue;
            }
            chosen.add(row);
            int own = row.get(atHome ? "home_score" : "away_score").getAsInt();
            int other = row.get(atHome ? "away_score" : "home_score").getAsInt();
            if (own > other) {
                won++;
            } else if (own == other) {
                drawn++;
            } else {
                lost++;
            }
            int handicap = row.get("handicap_result").getAsInt();
            if (handicap == 1) {
                handicapWon++;
            } else if (handicap == 2) {
                handicapLost++;
            } else {
                handicapDrawn++;
            }
            int goals = row.get("goal_result").getAsInt();
            if (goals == 1) {
                over++;
            } else if (goals == 2) {
                under++;
            } else {
                push++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("match_id", Integer.parseInt(id));
        answer.addProperty("game_id", gameId);
        answer.add("win_rate", rate(won, drawn, lost));
        answer.add("handicap_rate", rate(handicapWon, handicapDrawn, handicapLost));
        answer.add("score_rate", rate(over, push, under));
        answer.add("matches", chosen);
        return Reply.ok(answer);
    }

    /** won / all as a fraction with four decimals ("0.6667"), and the three counts. */
    private static JsonObject rate(int won, int drawn, int lost) {
        int all = won + drawn + lost;
        JsonObject rate = new JsonObject();
        rate.addProperty("rate", all == 0 ? "0" : BigDecimal.valueOf(won)
                .divide(BigDecimal.valueOf(all), 4, RoundingMode.HALF_UP).toPlainString());
        rate.addProperty("won_count", String.valueOf(won));
        rate.addProperty("drawn_count", String.valueOf(drawn));
        rate.addProperty("lost_count", String.valueOf(lost));
        return rate;
    }

    /** Both rosters of a basketball match, and each team's totals summed over its players. */
    private static Reply playerData(ApiRequest request, ApiState state) {
        String id = request.param("id");
        JsonObject match = detail(state, "basketball", id);
        JsonObject players = id == null ? null : state.read(root -> {
            JsonObject all = root.getAsJsonObject("matchPages").getAsJsonObject("playerData");
            return all.has(id) ? all.getAsJsonObject(id).deepCopy() : null;
        });
        if (match == null || players == null) {
            return Reply.fail(400, "比赛不存在");
        }
        JsonObject answer = new JsonObject();
        for (String side : new String[]{"home", "away"}) {
            JsonArray roster = players.getAsJsonArray(side);
            answer.add(side, roster);
            JsonObject sum = new JsonObject();
            for (String stat : new String[]{"score", "total_rebounds", "assists", "shots", "three_pointer_shot",
                    "free_throw_shots", "steals", "blocks", "number_of_mistakes", "individual_fouls"}) {
                int total = 0;
                for (JsonElement player : roster) {
                    total += player.getAsJsonObject().get(stat).getAsInt();
                }
                sum.addProperty(stat, total);
            }
            sum.add("icon", match.getAsJsonObject(side + "_team_data").get("logo"));
            answer.add(side + "_sum", sum);
        }
        return Reply.ok(answer);
    }

    /** The lineups of a football match, with the teams' names and logos of its detail. */
    private static Reply lineup(ApiRequest request, ApiState state) {
        String id = request.param("id");
        JsonObject match = detail(state, "football", id);
        JsonObject lineup = id == null ? null : state.read(root -> {
            JsonObject all = root.getAsJsonObject("matchPages").getAsJsonObject("lineups");
            return all.has(id) ? all.getAsJsonObject(id).deepCopy() : null;
        });
        if (match == null || lineup == null) {
            return Reply.fail(400, "暂无阵容");
        }
        lineup.add("homeTeamName", match.get("home_team_name"));
        lineup.add("awayTeamName", match.get("away_team_name"));
        lineup.add("homeLogo", match.get("home_team_logo"));
        lineup.add("awayLogo", match.get("away_team_logo"));
        return Reply.ok(lineup);
    }

    private static JsonObject detail(ApiState state, String sport, String id) {
        if (id == null) {
            return null;
        }
        return state.read(root -> {
            JsonObject matches = root.getAsJsonObject("matchDetails").getAsJsonObject(sport);
            return matches.has(id) ? matches.getAsJsonObject(id).deepCopy() : null;
        });
    }

    private static String homeName(JsonObject match) {
        return match.has("home_team_name") ? match.get("home_team_name").getAsString()
                : match.getAsJsonObject("home_team_data").get("short_name_zh").getAsString();
    }
}

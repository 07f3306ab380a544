// Stand-in for the app's backend: the match detail pages of the pages-other group (see ApiServer):
// head-to-head and recent form with their win, handicap and over/under rates, basketball
// player statistics and football lineups.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Reads the "matchPages" section of the data: "past" (earlier matches, newest first),
 * "playerData" (basketball match id -> home and away players; a match without one has empty
 * rosters) and "lineups" (football match id
 * -> both lineups). Matches, team and competition names come from "sports" (see Matches).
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
     * The last match_num past matches of the match's home team ("history": those against its away
     * team), only those with the home team at home when same_side is 1 and only those of the
     * match's competition when current_league_only is 1, with the rates of the home team over them.
     */
    private static Reply analysis(ApiRequest request, ApiState state, String section) {
        String id = request.param("match_id");
        int gameId = request.intParam("game_id", 0);
        int count = request.intParam("match_num", 10);
        boolean sameSide = request.intParam("same_side", 0) == 1;
        boolean sameLeague = request.intParam("current_league_only", 0) == 1;
        JsonObject match = detail(state, gameId == BASKETBALL ? 1 : 0, id);
        if (match == null || count <= 0) {
            return Reply.fail(400, "比赛不存在");
        }
        String home = match.get("home").getAsString();
        String league = match.get("league").getAsString();
        JsonArray past = state.read(root -> root.getAsJsonObject("matchPages").getAsJsonArray("past").deepCopy());
        JsonArray chosen = new JsonArray();
        int won = 0, drawn = 0, lost = 0, handicapWon = 0, handicapDrawn = 0, handicapLost = 0;
        int over = 0, push = 0, under = 0;
        for (JsonElement element : past) {
            if (chosen.size() == count) {
                break;
            }
            JsonObject row = element.getAsJsonObject();
            boolean atHome = home.equals(row.get("home_name").getAsString());
            String opponent = row.get(atHome ? "away_name" : "home_name").getAsString();
            boolean plays = atHome || home.equals(row.get("away_name").getAsString());
            if (!plays || section.equals("history") && !match.get("away").getAsString().equals(opponent)) {
                continue;
            }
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
        JsonObject players = id == null || detail(state, 1, id) == null ? null : state.read(root -> {
            JsonObject all = root.getAsJsonObject("matchPages").getAsJsonObject("playerData");
            JsonObject none = new JsonObject();
            none.add("home", new JsonArray());
            none.add("away", new JsonArray());
            return all.has(id) ? all.getAsJsonObject(id).deepCopy() : none;
        });
        if (players == null) {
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
            sum.addProperty("icon", "");
            answer.add(side + "_sum", sum);
        }
        return Reply.ok(answer);
    }

    /** The lineups of a football match, with the teams' names and logos of its detail. */
    private static Reply lineup(ApiRequest request, ApiState state) {
        String id = request.param("id");
        JsonObject match = detail(state, 0, id);
        JsonObject lineup = id == null ? null : state.read(root -> {
            JsonObject all = root.getAsJsonObject("matchPages").getAsJsonObject("lineups");
            return all.has(id) ? all.getAsJsonObject(id).deepCopy() : null;
        });
        if (match == null || lineup == null) {
            return Reply.fail(400, "暂无阵容");
        }
        lineup.add("homeTeamName", match.get("home"));
        lineup.add("awayTeamName", match.get("away"));
        lineup.addProperty("homeLogo", "");
        lineup.addProperty("awayLogo", "");
        return Reply.ok(lineup);
    }

    /** The match's team names as "home" and "away" and its competition as "league" (zh), or null for no match of that sport. */
    private static JsonObject detail(ApiState state, int sport, String id) {
        return state.read(root -> {
            JsonObject match = id == null ? null : Matches.find(root, sport, Integer.parseInt(id));
            if (match == null) {
                return null;
            }
            JsonObject names = new JsonObject();
            names.addProperty("home", Matches.name(root, match, "home"));
            names.addProperty("away", Matches.name(root, match, "away"));
            names.add("league", Matches.competitionOf(root, match).get("zh"));
            return names;
        });
    }
}

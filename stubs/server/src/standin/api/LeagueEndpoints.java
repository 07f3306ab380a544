// Stand-in for the app's backend: competition data and odds histories (see ApiServer): a
// competition's seasons, stages, rounds and matches, standings and best lists for football and
// basketball, and a company's odds moves and earlier matches.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Reads the "league" section of the data. "football" and "basketball" hold competitions (id, name,
 * name_en, logo, seasons newest first); a season holds its matches (time, teams, scores, which
 * are absent until played, with stage and round or type), its teams' and players' season totals,
 * and football stages with their rounds or basketball match types. "odds" holds per sport the
 * matches the companies priced: each company's opening odds and its moves per index (asia, eu,
 * bs). Everything shown is worked out from these on each call.
 */
final class LeagueEndpoints {
    /** The statistic of each type number of the best lists, as the app's left columns number them. */
    static final String[] FOOTBALL_TEAM = {"goals", "penalty", "assists", "red_cards", "yellow_cards", "shots",
            "shots_on_target", "dribble", "dribble_succ", "clearances", "blocked_shots", "tackles", "passes",
            "passes_accuracy", "key_passes", "crosses", "crosses_accuracy", "long_balls", "long_balls_accuracy",
            "duels", "duels_won", "fouls", "was_fouled", "goals_against", "interceptions", "offsides",
            "yellow2red_cards", "corner_kicks", "ball_possession"};
    static final String[] FOOTBALL_PLAYER = {"matches", "court", "first", "goals", "penalty", "assists",
            "minutes_played", "red_cards", "yellow_cards", "shots", "shots_on_target", "dribble", "dribble_succ",
            "clearances", "blocked_shots", "interceptions", "tackles", "passes", "passes_accuracy", "key_passes",
            "crosses", "crosses_accuracy", "long_balls", "long_balls_accuracy", "duels", "duels_won",
            "dispossessed", "fouls", "was_fouled", "offsides", "yellow2red_cards", "saves", "punches", "runs_out",
            "runs_out_succ", "good_high_claim"};
    static final String[] BASKETBALL_TEAM = {"points", "points_against", "two_pointers_scored",
            "three_pointers_scored", "field_goals_scored", "total_fouls", "rebounds", "defensive_rebounds",
            "offensive_rebounds", "assists", "turnovers", "steals", "blocks", "free_throws_scored"};
    static final String[] BASKETBALL_PLAYER = {"points", "minutes_played", "free_throws_scored",
            "two_pointers_scored", "three_pointers_scored", "field_goals_scored", "rebounds", "defensive_rebounds",
            "offensive_rebounds", "assists", "turnovers", "steals", "blocks", "personal_fouls"};
    /** Basketball schedule page size. */
    static final int PER_PAGE = 10;

    private LeagueEndpoints() {
    }

    static void register(ApiServer server) {
        server.route("api/football_database/competitionInfo", (r, s) -> competition(r, s, "football",
                        (season, data) -> footballSchedule(r, season, data)))
                .route("api/football_database/integral", LeagueEndpoints::footballStandings)
                .route("api/football_database/teamData", (r, s) -> best(r, s, "football", "teams", FOOTBALL_TEAM))
                .route("api/football_database/teamMember", (r, s) -> best(r, s, "football", "players", FOOTBALL_PLAYER))
                .route("api/basketball_database/competitionInfo", (r, s) -> competition(r, s, "basketball",
                        (season, data) -> basketballSchedule(r, season, data)))
                .route("api/basketball_database/teamData", (r, s) -> best(r, s, "basketball", "teams", BASKETBALL_TEAM))
                .route("api/basketball_database/teamMember", (r, s) -> best(r, s, "basketball", "players", BASKETBALL_PLAYER))
                .route("api/football/compensation_detail", (r, s) -> history(r, s, "football"))
                .route("api/basketball/compensation", (r, s) -> history(r, s, "basketball"))
                .route("api/football/football_odds_history_detail", (r, s) -> moves(r, s, "football"))
                .route("api/basketball/getExponentList", (r, s) -> moves(r, s, "basketball"));
    }

    /**
     * The competition (id) with its seasons, and what the sport adds for the season asked for
     * (season_id 0: the newest).
     */
    private static Reply competition(ApiRequest request, ApiState state, String sport,
                                     BiConsumer<JsonObject, JsonObject> schedule) {
        return state.read(root -> {
            JsonObject competition = find(league(root, sport), request.intParam("id", 0));
            if (competition == null) {
                return Reply.fail(400, "赛事不存在");
            }
            JsonObject data = head(competition);
            schedule.accept(season(competition, request.intParam("season_id", 0)), data);
            return Reply.ok(data);
        });
    }

    /**
     * The stages of the season and the matches of one stage (stage_id 0: the first) in time order,
     * of one round when son_id names one.
     */
    private static void footballSchedule(ApiRequest request, JsonObject season, JsonObject data) {
        JsonArray stages = season == null ? new JsonArray() : season.getAsJsonArray("stages");
        data.add("stageList", stages);
        int stageId = request.intParam("stage_id", 0);
        if (stageId == 0 && stages.size() > 0) {
            stageId = stages.get(0).getAsJsonObject().get("id").getAsInt();
        }
        int round = request.intParam("son_id", 0);
        JsonArray list = new JsonArray();
        for (JsonObject match : matches(season)) {
            if (match.get("stage").getAsInt() == stageId && (round == 0 || match.get("round").getAsInt() == round)) {
                list.add(scheduleRow(match));
            }
        }
        data.add("list", list);
    }

    /**
     * The season's match types and a page of its matches in time order, of one match type when
     * type names one.
     */
    private static void basketballSchedule(ApiRequest request, JsonObject season, JsonObject data) {
        data.add("matchTypeList", season == null ? new JsonArray() : season.getAsJsonArray("types"));
        int type = request.intParam("type", 0);
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject match : matches(season)) {
            if (type == 0 || match.get("type").getAsInt() == type) {
                chosen.add(match);
            }
        }
        data.add("list", ApiState.page(array(chosen, LeagueEndpoints::scheduleRow), request.intParam("page", 1), PER_PAGE));
    }

    /**
     * The season's table worked out from its played matches: 3 points a win, 1 a draw, overall and
     * at home and away apart; ranked by the points of integral_type (0 all, 1 home, 2 away), then
     * goal difference, then goals.
     */
    private static Reply footballStandings(ApiRequest request, ApiState state) {
        return state.read(root -> {
            JsonObject season = seasonById(league(root, "football"), request.intParam("season_id", 0));
            if (season == null) {
                return Reply.fail(400, "赛季不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject match : matches(season)) {
                if (match.has("home_score")) {
                    int home = match.get("home_score").getAsInt();
                    int away = match.get("away_score").getAsInt();
                    count(row(rows, match.get("home").getAsString()), "home_", home, away);
                    count(row(rows, match.get("away").getAsString()), "away_", away, home);
                }
            }
            String prefix = new String[]{"", "home_", "away_"}[Math.max(0, Math.min(2, request.intParam("integral_type", 0)))];
            Function<JsonObject, Integer> points = r -> r.get(prefix + "points").getAsInt();
            Function<JsonObject, Integer> difference = r -> r.get(prefix + "goals").getAsInt() - r.get(prefix + "goals_against").getAsInt();
            rows.sort(Comparator.comparing(points).thenComparing(difference)
                    .thenComparing(r -> r.get(prefix + "goals").getAsInt()).reversed());
            JsonObject data = new JsonObject();
            data.add("integral", array(rows, row -> row));
            return Reply.ok(data);
        });
    }

    private static JsonObject row(List<JsonObject> rows, String team) {
        for (JsonObject row : rows) {
            if (row.get("name").getAsString().equals(team)) {
                return row;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("name", team);
        for (String prefix : new String[]{"", "home_", "away_"}) {
            for (String field : new String[]{"total", "won", "draw", "loss", "goals", "goals_against", "points"}) {
                row.addProperty(prefix + field, 0);
            }
        }
        rows.add(row);
        return row;
    }

    /** Adds one played match to a team's overall figures and to those of its side. */
    private static void count(JsonObject row, String side, int scored, int conceded) {
        String result = scored > conceded ? "won" : scored == conceded ? "draw" : "loss";
        int points = scored > conceded ? 3 : scored == conceded ? 1 : 0;
        for (String prefix : new String[]{"", side}) {
            add(row, prefix + "total", 1);
            add(row, prefix + result, 1);
            add(row, prefix + "goals", scored);
            add(row, prefix + "goals_against", conceded);
            add(row, prefix + "points", points);
        }
    }

    private static void add(JsonObject row, String field, int amount) {
        row.addProperty(field, row.get(field).getAsInt() + amount);
    }

    /**
     * The season's teams or players (id: the season) ranked by the statistic whose number type
     * is, highest first; a statistic a row lacks counts 0.
     */
    private static Reply best(ApiRequest request, ApiState state, String sport, String kind, String[] statistics) {
        int type = request.intParam("type", 0);
        if (type < 0 || type >= statistics.length) {
            return Reply.fail(400, "统计类型不存在");
        }
        return state.read(root -> {
            JsonObject season = seasonById(league(root, sport), request.intParam("id", 0));
            if (season == null) {
                return Reply.fail(400, "赛季不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : season.getAsJsonArray(kind)) {
                rows.add(element.getAsJsonObject());
            }
            String field = statistics[type];
            rows.sort(Comparator.comparingDouble((JsonObject r) -> r.has(field) ? r.get(field).getAsDouble() : 0).reversed());
            return Reply.ok(array(rows, row -> row));
        });
    }

    /**
     * One company's index history for a match: its opening odds there, and the played matches
     * before it that the company opened with the same odds, in time order, with how they ended
     * ("tonglian": only those of the same competition). Football answers under "data".
     */
    private static Reply history(ApiRequest request, ApiState state, String sport) {
        return state.read(root -> {
            JsonArray matches = root.getAsJsonObject("league").getAsJsonObject("odds").getAsJsonArray(sport);
            JsonObject match = find(matches, request.intParam("id", 0));
            JsonObject company = match == null ? null : find(match.getAsJsonArray("companies"), "company_id",
                    request.intParam("company_id", 0));
            if (company == null) {
                return Reply.fail(400, "没有该公司的指数");
            }
            JsonObject opening = company.getAsJsonObject("opening");
            List<JsonObject> earlier = new ArrayList<>();
            for (JsonElement element : matches) {
                JsonObject other = element.getAsJsonObject();
                JsonObject same = find(other.getAsJsonArray("companies"), "company_id", company.get("company_id").getAsInt());
                if (other.has("home_score") && other.get("time").getAsString().compareTo(match.get("time").getAsString()) < 0
                        && same != null && same.get("opening").equals(opening)) {
                    earlier.add(other);
                }
            }
            earlier.sort(Comparator.comparing(m -> m.get("time").getAsString()));
            List<JsonObject> sameCompetition = new ArrayList<>();
            for (JsonObject other : earlier) {
                if (other.get("competition").equals(match.get("competition"))) {
                    sameCompetition.add(other);
                }
            }
            JsonObject detail = new JsonObject();
            detail.add("id", company.get("company_id"));
            detail.add("name", company.get("name"));
            detail.add("list", historyRows(earlier));
            detail.add("tonglian_list", historyRows(sameCompetition));
            boolean football = sport.equals("football");
            detail.add("all", outcomes(earlier, football));
            detail.add("tonglian", outcomes(sameCompetition, football));
            if (football) {
                detail.add("initial_won", opening.get("home"));
                detail.add("initial_draw", opening.get("draw"));
                detail.add("initial_loss", opening.get("away"));
                JsonObject wrapped = new JsonObject();
                wrapped.add("data", detail);
                return Reply.ok(wrapped);
            }
            JsonObject analysis = new JsonObject();
            analysis.add("win_rate", opening.get("home"));
            analysis.add("loss_rate", opening.get("away"));
            detail.add("analysis", analysis);
            return Reply.ok(detail);
        });
    }

    /**
     * Home wins, draws and away wins with their share in percent (none when there is no match):
     * football names them won, draw, loss and *_rate, basketball home, flat, away and *_percentage.
     */
    private static JsonObject outcomes(List<JsonObject> matches, boolean football) {
        int[] counts = new int[3];
        for (JsonObject match : matches) {
            int difference = match.get("home_score").getAsInt() - match.get("away_score").getAsInt();
            counts[difference > 0 ? 0 : difference == 0 ? 1 : 2]++;
        }
        String[] names = football ? new String[]{"won", "draw", "loss"} : new String[]{"home", "flat", "away"};
        String[] rates = football ? new String[]{"win_rate", "draw_rate", "loss_rate"}
                : new String[]{"home_percentage", "flat_percentage", "away_percentage"};
        JsonObject out = new JsonObject();
        for (int i = 0; i < 3; i++) {
            out.addProperty(names[i], counts[i]);
            out.addProperty(rates[i], matches.isEmpty() ? "" : String.format(Locale.ROOT, "%.1f", counts[i] * 100.0 / matches.size()));
        }
        return out;
    }

    private static JsonArray historyRows(List<JsonObject> matches) {
        return array(matches, match -> {
            JsonObject row = new JsonObject();
            row.addProperty("match_time", match.get("time").getAsString().substring(0, 10));
            row.add("competition", match.get("competition"));
            row.add("home_name", match.get("home"));
            row.add("away_name", match.get("away"));
            row.addProperty("score", match.get("home_score").getAsInt() + "-" + match.get("away_score").getAsInt());
            return row;
        });
    }

    /** The rows in order, each as shape makes it. */
    private static JsonArray array(List<JsonObject> rows, Function<JsonObject, JsonObject> shape) {
        JsonArray array = new JsonArray();
        rows.forEach(row -> array.add(shape.apply(row)));
        return array;
    }

    /** Each company's moves of one index (type: asia, eu or bs) for a match, in time order. */
    private static Reply moves(ApiRequest request, ApiState state, String sport) {
        String index = request.param("type");
        return state.read(root -> {
            JsonObject match = find(root.getAsJsonObject("league").getAsJsonObject("odds").getAsJsonArray(sport),
                    request.intParam("id", 0));
            if (match == null) {
                return Reply.fail(400, "比赛不存在");
            }
            JsonArray companies = new JsonArray();
            for (JsonElement element : match.getAsJsonArray("companies")) {
                JsonObject company = element.getAsJsonObject();
                JsonObject changes = company.getAsJsonObject("changes");
                List<JsonObject> list = new ArrayList<>();
                if (index != null && changes.has(index)) {
                    changes.getAsJsonArray(index).forEach(change -> list.add(change.getAsJsonObject()));
                }
                list.sort(Comparator.comparing(change -> change.get("time").getAsString()));
                JsonObject out = new JsonObject();
                out.add("company_id", company.get("company_id"));
                out.add("name", company.get("name"));
                out.add("list", array(list, change -> change));
                companies.add(out);
            }
            return Reply.ok(companies);
        });
    }

    private static JsonArray league(JsonObject root, String sport) {
        return root.getAsJsonObject("league").getAsJsonArray(sport);
    }

    private static JsonObject head(JsonObject competition) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"name", "name_en", "logo"}) {
            info.add(field, competition.get(field));
        }
        JsonArray seasons = new JsonArray();
        for (JsonElement element : competition.getAsJsonArray("seasons")) {
            JsonObject season = new JsonObject();
            season.add("id", element.getAsJsonObject().get("id"));
            season.add("year", element.getAsJsonObject().get("year"));
            seasons.add(season);
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("season", seasons);
        return data;
    }

    /** The season of the competition with that id; 0 gives the newest (the first). */
    private static JsonObject season(JsonObject competition, int id) {
        JsonArray seasons = competition.getAsJsonArray("seasons");
        if (id == 0) {
            return seasons.size() == 0 ? null : seasons.get(0).getAsJsonObject();
        }
        return find(seasons, id);
    }

    private static JsonObject seasonById(JsonArray competitions, int id) {
        for (JsonElement competition : competitions) {
            JsonObject season = find(competition.getAsJsonObject().getAsJsonArray("seasons"), id);
            if (season != null) {
                return season;
            }
        }
        return null;
    }

    /** The season's matches in time order. */
    private static List<JsonObject> matches(JsonObject season) {
        List<JsonObject> matches = new ArrayList<>();
        if (season != null) {
            season.getAsJsonArray("matches").forEach(match -> matches.add(match.getAsJsonObject()));
        }
        matches.sort(Comparator.comparing(match -> match.get("time").getAsString()));
        return matches;
    }

    /** A schedule row: "MM-dd" and "HH:mm" of "yyyy-MM-dd HH:mm", teams, scores (0 until played). */
    private static JsonObject scheduleRow(JsonObject match) {
        JsonObject row = new JsonObject();
        String time = match.get("time").getAsString();
        row.addProperty("day", time.substring(5, 10));
        row.addProperty("hour", time.substring(11, 16));
        row.add("home_name", match.get("home"));
        row.add("away_name", match.get("away"));
        String[][] fields = {{"home_score", "home_scores_total"}, {"away_score", "away_scores_total"},
                {"home_half", "home_scores_halftime"}, {"away_half", "away_scores_halftime"},
                {"home_corner", "home_corner_licks"}, {"away_corner", "away_corner_licks"}};
        for (String[] field : fields) {
            row.addProperty(field[1], match.has(field[0]) ? match.get(field[0]).getAsInt() : 0);
        }
        return row;
    }

    private static JsonObject find(JsonArray items, int id) {
        return find(items, "id", id);
    }

    private static JsonObject find(JsonArray items, String key, int id) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get(key).getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}

// Stand-in for the app's backend: what the match tab loads (see ApiServer): the hot channels and
// their matches, the football, basketball and esports lists by list type and day, the competition
// filter and the match search (jobs J49 to J54).
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the "matchTab" section of the data: "competitions" (id, sport 0 football, 1 basketball, 3
 * esports, names in zh/zht/en, index letter, hot flag, colour) and "matches" (id, sport,
 * competition_id, day counted from today, clock, phase 0 not started, 1 playing, 2 finished, team
 * names, scores, and "extra" fields copied into the row as they stand). A row carries is_collect,
 * whether the caller has reserved the match in meLists.reserves ("sport:id"), and the anchors of
 * matchDetails.lives who are live. Lists are paged by "page" (from 1), 20 a page.
 */
final class MatchTabEndpoints {

    private static final int PAGE_SIZE = 20;
    private static final String[] LANGUAGES = {"zh", "zht", "en"};

    private MatchTabEndpoints() {
    }

    static void register(ApiServer server) {
        server.route("api/hot_match/initial_list", MatchTabEndpoints::channels)
                .route("api/hot_match/all_hot_match", MatchTabEndpoints::hotMatches)
                .route("api/football/football_match", (request, state) -> sportList(request, state, 0))
                .route("api/basketball/getList", (request, state) -> sportList(request, state, 1))
                .route("api/e_sport_game/game_match", (request, state) -> sportList(request, state, 3))
                .route("api/football/match_filter", MatchTabEndpoints::filter)
                .route("api/hot_match/search_match", MatchTabEndpoints::search);
    }

    /** The hot competitions, and every football and basketball competition, as channels. */
    private static Reply channels(ApiRequest request, ApiState state) {
        JsonObject data = state.read(root -> {
            JsonObject result = new JsonObject();
            result.add("hot_match", new JsonArray());
            result.add("football", new JsonArray());
            result.add("basketball", new JsonArray());
            for (JsonElement element : section(root).getAsJsonArray("competitions")) {
                JsonObject competition = element.getAsJsonObject();
                int sport = competition.get("sport").getAsInt();
                if (sport > 1) {
                    continue;
                }
                JsonObject channel = new JsonObject();
                channel.add("sourceid", competition.get("id"));
                channel.addProperty("type", sport);
                channel.add("short_name_zh", competition.get("zh"));
                channel.addProperty("selected", 0);
                result.getAsJsonArray(sport == 0 ? "football" : "basketball").add(channel);
                if (competition.get("hot").getAsInt() == 1) {
                    result.getAsJsonArray("hot_match").add(channel.deepCopy());
                }
            }
            return result;
        });
        return Reply.ok(data);
    }

    /**
     * The matches of a channel: "type" 0 every match of the hot competitions, 1 the football
     * competition "football", 2 the basketball competition "basketball".
     */
    private static Reply hotMatches(ApiRequest request, ApiState state) {
        int type = request.intParam("type", 0);
        int competitionId = type == 1 ? request.intParam("football", -1) : request.intParam("basketball", -1);
        String viewer = Checks.viewerId(request, state);
        JsonArray rows = state.read(root -> {
            JsonArray result = new JsonArray();
            for (JsonObject match : matchesByTime(root, state)) {
                int sport = match.get("sport").getAsInt();
                JsonObject competition = competition(root, match.get("competition_id").getAsInt());
                boolean wanted = type == 0 ? sport <= 1 && competition.get("hot").getAsInt() == 1
                        : sport == type - 1 && competition.get("id").getAsInt() == competitionId;
                if (wanted) {
                    result.add(listRow(root, state, viewer, match, competition, true));
                }
            }
            return result;
        });
        return Reply.ok(ApiState.page(rows, request.intParam("page", 1), PAGE_SIZE));
    }

    /**
     * One sport's list: "type" 1 the matches being played, 2 those not started on the day "time"
     * (yyyy-MM-dd), 3 those finished on that day; "competition_id" (ids, comma-separated) narrows
     * it to those competitions.
     */
    private static Reply sportList(ApiRequest request, ApiState state, int sport) {
        int listType = request.intParam("type", 1);
        String day = request.param("time");
        List<String> competitions = idList(request.param("competition_id"));
        String viewer = Checks.viewerId(request, state);
        JsonArray rows = state.read(root -> {
            JsonArray result = new JsonArray();
            for (JsonObject match : matchesByTime(root, state)) {
                if (match.get("sport").getAsInt() != sport
                        || !competitions.isEmpty() && !competitions.contains(match.get("competition_id").getAsString())) {
                    continue;
                }
                int phase = match.get("phase").getAsInt();
                boolean wanted = listType == 1 ? phase == 1
                        : phase == (listType == 2 ? 0 : 2) && date(state, match).toString().equals(day);
                if (wanted) {
                    result.add(sportRow(root, state, viewer, match));
                }
            }
            return result;
        });
        return Reply.ok(ApiState.page(rows, request.intParam("page", 1), PAGE_SIZE));
    }

    /**
     * The competitions of a sport ("ball" 0 football, 1 basketball) in groups: by index letter for
     * "type" 0, one hot group for type 1. Each counts its matches; all start checked.
     */
    private static Reply filter(ApiRequest request, ApiState state) {
        int type = request.intParam("type", 0);
        int sport = request.intParam("ball", 0) == 1 ? 1 : 0;
        JsonObject data = state.read(root -> {
            Map<String, JsonArray> groups = new TreeMap<>();
            int count = 0;
            for (JsonElement element : section(root).getAsJsonArray("competitions")) {
                JsonObject competition = element.getAsJsonObject();
                if (competition.get("sport").getAsInt() != sport
                        || type == 1 && competition.get("hot").getAsInt() != 1) {
                    continue;
                }
                int matches = 0;
                for (JsonElement match : section(root).getAsJsonArray("matches")) {
                    if (match.getAsJsonObject().get("competition_id").equals(competition.get("id"))) {
                        matches++;
                    }
                }
                JsonObject item = new JsonObject();
                item.add("id", competition.get("id"));
                item.add("name", competition.get("zh"));
                item.addProperty("count", matches);
                item.addProperty("check", true);
                String group = type == 1 ? "热门" : competition.get("letter").getAsString();
                groups.computeIfAbsent(group, key -> new JsonArray()).add(item);
                count++;
            }
            JsonArray list = new JsonArray();
            groups.forEach((name, items) -> {
                JsonObject group = new JsonObject();
                group.addProperty("name", name);
                group.add("list", items);
                list.add(group);
            });
            JsonObject result = new JsonObject();
            result.add("competition", list);
            result.addProperty("count_competition", count);
            result.addProperty("count_competition_check", count);
            return result;
        });
        return Reply.ok(data);
    }

    /** The football and basketball matches whose team or competition name, in any language, holds "search". */
    private static Reply search(ApiRequest request, ApiState state) {
        String keyword = request.param("search") == null ? "" : request.param("search").trim().toLowerCase();
        String viewer = Checks.viewerId(request, state);
        JsonArray rows = state.read(root -> {
            JsonArray result = new JsonArray();
            if (keyword.isEmpty()) {
                return result;
            }
            for (JsonObject match : matchesByTime(root, state)) {
                JsonObject competition = competition(root, match.get("competition_id").getAsInt());
                boolean found = false;
                for (String language : LANGUAGES) {
                    for (JsonObject named : new JsonObject[]{match.getAsJsonObject("home"), match.getAsJsonObject("away"), competition}) {
                        found |= named.get(language).getAsString().toLowerCase().contains(keyword);
                    }
                }
                if (found && match.get("sport").getAsInt() <= 1) {
                    result.add(listRow(root, state, viewer, match, competition, false));
                }
            }
            return result;
        });
        return Reply.ok(ApiState.page(rows, 1, PAGE_SIZE));
    }

    /** A football row as CompetitionMatch, a basketball row as LiveMatch, an esports row as SeriesMatch. */
    private static JsonObject sportRow(JsonObject root, ApiState state, String viewer, JsonObject match) {
        int sport = match.get("sport").getAsInt();
        JsonObject competition = competition(root, match.get("competition_id").getAsInt());
        JsonObject home = match.getAsJsonObject("home");
        JsonObject away = match.getAsJsonObject("away");
        int phase = match.get("phase").getAsInt();
        JsonObject row = new JsonObject();
        row.add("id", match.get("id"));
        row.add("competition_id", competition.get("id"));
        row.add("primary_color", competition.get("color"));
        row.addProperty("is_collect", MeListEndpoints.reserved(root, viewer, sport, match.get("id").getAsInt()) ? 1 : 0);
        row.add("anchor_live", MatchEndpoints.liveAnchors(root, match.get("id").getAsString()));
        for (String language : LANGUAGES) {
            if (sport == 0) {
                row.add("competition_name_" + language, competition.get(language));
            } else if (sport == 1) {
                row.add("short_name_" + language, competition.get(language));
            } else {
                row.add("series_name_" + language, competition.get(language));
            }
        }
        if (sport == 1) {
            row.add("home_team_data", team(home));
            row.add("away_team_data", team(away));
            row.addProperty("match_time", clock(state, match));
            row.addProperty("status_id", statusId(sport, phase));
            row.add("home_scores", match.get("home_scores"));
            row.add("away_scores", match.get("away_scores"));
            row.addProperty("home_scores_total", String.valueOf(sum(match.getAsJsonArray("home_scores"))));
            row.addProperty("away_scores_total", String.valueOf(sum(match.getAsJsonArray("away_scores"))));
        } else {
            for (String language : LANGUAGES) {
                row.add("home_team_name_" + language, home.get(language));
                row.add("away_team_name_" + language, away.get(language));
            }
            row.addProperty("match_time", epochSeconds(state, match));
            row.addProperty("status", sport == 0 ? statusId(sport, phase) : phase);
            row.addProperty("home_score", phase == 0 ? "" : match.get("home_score").getAsString());
            row.addProperty("away_score", phase == 0 ? "" : match.get("away_score").getAsString());
        }
        copyExtra(match, row);
        return row;
    }

    /**
     * A hot-channel row as BrateRiaDetail (scores "home_score", reserve "is_collect", anchors) or a
     * search row as MatchListBean (scores "home_scores", reserve "collect").
     */
    private static JsonObject listRow(JsonObject root, ApiState state, String viewer, JsonObject match,
                                      JsonObject competition, boolean hot) {
        JsonObject row = namedRow(state, match, competition);
        String scoreKey = hot ? "_score" : "_scores";
        row.addProperty("home" + scoreKey, score(match, "home"));
        row.addProperty("away" + scoreKey, score(match, "away"));
        row.addProperty(hot ? "is_collect" : "collect", MeListEndpoints.reserved(root, viewer, match.get("sport").getAsInt(), match.get("id").getAsInt()) ? 1 : 0);
        if (hot) {
            row.add("anchor_list", MatchEndpoints.liveAnchors(root, match.get("id").getAsString()));
        }
        copyExtra(match, row);
        return row;
    }

    /** What hot and search rows share: the match, its names (zh bare, zht and en suffixed), day, time and status. */
    private static JsonObject namedRow(ApiState state, JsonObject match, JsonObject competition) {
        JsonObject row = new JsonObject();
        int sport = match.get("sport").getAsInt();
        row.add("sourceid", match.get("id"));
        row.addProperty("type", sport);
        for (String language : LANGUAGES) {
            String suffix = language.equals("zh") ? "" : "_" + language;
            row.add("competition" + suffix, competition.get(language));
            row.add("home_team_name" + suffix, match.getAsJsonObject("home").get(language));
            row.add("away_team_name" + suffix, match.getAsJsonObject("away").get(language));
        }
        row.addProperty("match_time", clock(state, match));
        row.addProperty("match_date", date(state, match).toString());
        row.addProperty("status_id", statusId(sport, match.get("phase").getAsInt()));
        return row;
    }

    /** Not started, the first period, or finished, in the codes of MatchStatusFormatter. */
    private static int statusId(int sport, int phase) {
        return phase == 0 ? 1 : phase == 1 ? 2 : sport == 0 ? 8 : 10;
    }

    private static JsonObject team(JsonObject names) {
        JsonObject team = new JsonObject();
        for (String language : LANGUAGES) {
            team.add("name_" + language, names.get(language));
        }
        return team;
    }

    /** The total of a basketball side (its quarter scores) or a football or esports score. */
    private static int score(JsonObject match, String side) {
        return match.has(side + "_scores") ? sum(match.getAsJsonArray(side + "_scores")) : match.get(side + "_score").getAsInt();
    }

    private static int sum(JsonArray scores) {
        int total = 0;
        for (JsonElement score : scores) {
            total += score.getAsInt();
        }
        return total;
    }

    private static void copyExtra(JsonObject match, JsonObject row) {
        if (match.has("extra")) {
            match.getAsJsonObject("extra").entrySet().forEach(entry -> row.add(entry.getKey(), entry.getValue().deepCopy()));
        }
    }

    private static List<JsonObject> matchesByTime(JsonObject root, ApiState state) {
        List<JsonObject> matches = new ArrayList<>();
        section(root).getAsJsonArray("matches").forEach(match -> matches.add(match.getAsJsonObject()));
        matches.sort(Comparator.comparingLong(match -> epochSeconds(state, match)));
        return matches;
    }

    private static JsonObject competition(JsonObject root, int id) {
        for (JsonElement element : section(root).getAsJsonArray("competitions")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalStateException("matchTab: no competition " + id);
    }

    private static ZonedDateTime start(ApiState state, JsonObject match) {
        LocalDate today = Instant.ofEpochSecond(state.nowSeconds()).atZone(ZoneId.systemDefault()).toLocalDate();
        return today.plusDays(match.get("day").getAsInt())
                .atTime(LocalTime.parse(match.get("clock").getAsString())).atZone(ZoneId.systemDefault());
    }

    private static LocalDate date(ApiState state, JsonObject match) {
        return start(state, match).toLocalDate();
    }

    private static String clock(ApiState state, JsonObject match) {
        return start(state, match).toLocalTime().toString();
    }

    private static long epochSeconds(ApiState state, JsonObject match) {
        return start(state, match).toEpochSecond();
    }

    private static List<String> idList(String ids) {
        return ids == null || ids.trim().isEmpty() ? List.of() : Arrays.asList(ids.trim().split("\\s*,\\s*"));
    }

    private static JsonObject section(JsonObject root) {
        return root.getAsJsonObject("matchTab");
    }
}

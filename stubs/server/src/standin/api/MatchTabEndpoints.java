// Stand-in for the app's backend: what the match tab loads (see ApiServer): the hot channels and
// their matches, the football, basketball and esports lists by list type and day, the competition
// filter and the match search.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the competitions and matches of the "sports" section (see Matches); "extra" fields are
 * copied into the row as they stand. A row carries is_collect, whether the caller has reserved the
 * match in meLists.reserves ("sport:id"), and the match's anchors who are live. Lists are paged by
 * "page" (from 1), 20 a page.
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
            for (JsonElement element : competitions(root)) {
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
            for (JsonObject match : Matches.byTime(root, state)) {
                int sport = match.get("sport").getAsInt();
                JsonObject competition = Matches.competitionOf(root, match);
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
            for (JsonObject match : Matches.byTime(root, state)) {
                if (match.get("sport").getAsInt() != sport
                        || !competitions.isEmpty() && !competitions.contains(match.get("competition_id").getAsString())) {
                    continue;
                }
                int phase = match.get("phase").getAsInt();
                boolean wanted = listType == 1 ? phase == 1
                        : phase == (listType == 2 ? 0 : 2) && Matches.start(state, match).toLocalDate().toString().equals(day);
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
            for (JsonElement element : competitions(root)) {
                JsonObject competition = element.getAsJsonObject();
                if (competition.get("sport").getAsInt() != sport
                        || type == 1 && competition.get("hot").getAsInt() != 1) {
                    continue;
                }
                int matches = 0;
                for (JsonElement match : Matches.all(root)) {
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
            for (JsonObject match : Matches.byTime(root, state)) {
                JsonObject competition = Matches.competitionOf(root, match);
                boolean found = false;
                for (String language : LANGUAGES) {
                    for (JsonObject named : new JsonObject[]{Matches.names(root, match, "home"), Matches.names(root, match, "away"), competition}) {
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
    static JsonObject sportRow(JsonObject root, ApiState state, String viewer, JsonObject match) {
        int sport = match.get("sport").getAsInt();
        JsonObject competition = Matches.competitionOf(root, match);
        JsonObject home = Matches.names(root, match, "home");
        JsonObject away = Matches.names(root, match, "away");
        int phase = match.get("phase").getAsInt();
        JsonObject row = new JsonObject();
        row.add("id", match.get("id"));
        row.add("competition_id", competition.get("id"));
        row.add("primary_color", competition.get("color"));
        row.addProperty("is_collect", MeListEndpoints.reserved(root, viewer, sport, match.get("id").getAsInt()) ? 1 : 0);
        row.add("anchor_live", Matches.liveAnchors(root, match));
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
            row.addProperty("match_time", Matches.start(state, match).toLocalTime().toString());
            row.addProperty("status_id", Matches.statusId(match));
            row.add("home_scores", match.get("home_scores"));
            row.add("away_scores", match.get("away_scores"));
            row.addProperty("home_scores_total", String.valueOf(Matches.score(match, "home")));
            row.addProperty("away_scores_total", String.valueOf(Matches.score(match, "away")));
        } else {
            for (String language : LANGUAGES) {
                row.add("home_team_name_" + language, home.get(language));
                row.add("away_team_name_" + language, away.get(language));
            }
            row.addProperty("match_time", Matches.start(state, match).toEpochSecond());
            row.addProperty("status", sport == 0 ? Matches.statusId(match) : phase);
            row.addProperty("home_score", phase == 0 ? "" : match.get("home_score").getAsString());
            row.addProperty("away_score", phase == 0 ? "" : match.get("away_score").getAsString());
        }
        copyExtra(match, row);
        return row;
    }

    /**
     * A hot-channel row as HotMatchDetail (scores "home_score", reserve "is_collect", anchors) or a
     * search row as MatchListBean (scores "home_scores", reserve "collect").
     */
    static JsonObject listRow(JsonObject root, ApiState state, String viewer, JsonObject match,
                              JsonObject competition, boolean hot) {
        JsonObject row = namedRow(root, state, match, competition);
        String scoreKey = hot ? "_score" : "_scores";
        row.addProperty("home" + scoreKey, Matches.score(match, "home"));
        row.addProperty("away" + scoreKey, Matches.score(match, "away"));
        row.addProperty(hot ? "is_collect" : "collect", MeListEndpoints.reserved(root, viewer, match.get("sport").getAsInt(), match.get("id").getAsInt()) ? 1 : 0);
        if (hot) {
            row.add("anchor_list", Matches.liveAnchors(root, match));
        }
        copyExtra(match, row);
        return row;
    }

    /** What hot and search rows share: the match, its names (zh bare, zht and en suffixed), day, time and status. */
    private static JsonObject namedRow(JsonObject root, ApiState state, JsonObject match, JsonObject competition) {
        JsonObject row = new JsonObject();
        int sport = match.get("sport").getAsInt();
        row.add("sourceid", match.get("id"));
        row.addProperty("type", sport);
        for (String language : LANGUAGES) {
            String suffix = language.equals("zh") ? "" : "_" + language;
            row.add("competition" + suffix, competition.get(language));
            row.add("home_team_name" + suffix, Matches.names(root, match, "home").get(language));
            row.add("away_team_name" + suffix, Matches.names(root, match, "away").get(language));
        }
        row.addProperty("match_time", Matches.start(state, match).toLocalTime().toString());
        row.addProperty("match_date", Matches.start(state, match).toLocalDate().toString());
        row.addProperty("status_id", Matches.statusId(match));
        return row;
    }

    private static JsonObject team(JsonObject names) {
        JsonObject team = new JsonObject();
        for (String language : LANGUAGES) {
            team.add("name_" + language, names.get(language));
            team.add("short_name_" + language, names.get(language));
        }
        return team;
    }

    private static void copyExtra(JsonObject match, JsonObject row) {
        if (match.has("extra")) {
            match.getAsJsonObject("extra").entrySet().forEach(entry -> row.add(entry.getKey(), entry.getValue().deepCopy()));
        }
    }

    private static List<String> idList(String ids) {
        return ids == null || ids.trim().isEmpty() ? List.of() : Arrays.asList(ids.trim().split("\\s*,\\s*"));
    }

    private static JsonArray competitions(JsonObject root) {
        return root.getAsJsonObject("sports").getAsJsonArray("competitions");
    }
}

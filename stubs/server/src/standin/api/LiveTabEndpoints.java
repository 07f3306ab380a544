// Stand-in for the app's backend: what the live tab and the live search load (see ApiServer): the
// live categories, the banners, the hot match groups, the live rooms of a category, the matches of
// a sport and day, and the search of anchors, live rooms and headlines.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Reads the "liveTab" section of the data: "categories", "banners" (by "type", the banner_type),
 * the rooms of "room" (RoomEndpoints: the anchor "uid" of meLists.people, the category "type"; live while
 * its anchor is), "hotGroups" (matches of "sports" named "sport:id", see Matches) and
 * "sportTypes" (the classify page's match_type -> sport). A match row carries reserve, whether
 * the caller has reserved it in meLists.reserves, and the match's anchors who are live. Searches
 * match the keyword in names and titles, case aside.
 */
final class LiveTabEndpoints {

    private static final int DEFAULT_LIMIT = 20;

    private LiveTabEndpoints() {
    }

    static void register(ApiServer server) {
        server.route("api/live_streaming/categories", (request, state) -> Reply.ok(section(state).get("categories")))
                .route("api/banner/getBannerList", LiveTabEndpoints::banners)
                .route("api/hot_match/hotMatchs", LiveTabEndpoints::hotGroups)
                .route("api/front/liveList", LiveTabEndpoints::rooms)
                .route("api/hot_match/schedule", LiveTabEndpoints::schedule)
                .route("api/search/anchor", LiveTabEndpoints::searchAnchors)
                .route("api/search/live", LiveTabEndpoints::searchRooms)
                .route("api/search/headlines", LiveTabEndpoints::searchHeadlines);
    }

    private static JsonObject section(ApiState state) {
        return state.read(root -> root.getAsJsonObject("liveTab").deepCopy());
    }

    private static Reply banners(ApiRequest request, ApiState state) {
        int type = request.intParam("banner_type", 1);
        JsonArray list = new JsonArray();
        for (JsonElement banner : section(state).getAsJsonArray("banners")) {
            if (banner.getAsJsonObject().get("type").getAsInt() == type) {
                list.add(banner);
            }
        }
        return Reply.ok(list);
    }

    /** The hot groups, each with its matches as rows. */
    private static Reply hotGroups(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        JsonArray groups = state.read(root -> {
            JsonArray result = new JsonArray();
            for (JsonElement element : root.getAsJsonObject("liveTab").getAsJsonArray("hotGroups")) {
                JsonObject group = element.getAsJsonObject().deepCopy();
                JsonArray rows = new JsonArray();
                for (JsonElement key : group.remove("matches").getAsJsonArray()) {
                    for (JsonObject match : Matches.byTime(root, state)) {
                        if (key.getAsString().equals(MeListEndpoints.matchKey(intOf(match, "sport"), intOf(match, "id")))) {
                            rows.add(matchRow(root, state, viewer, match));
                        }
                    }
                }
                group.add("matchs", rows);
                result.add(group);
            }
            return result;
        });
        return Reply.ok(groups);
    }

    /** One page ("page", "limit") of the live rooms of category "type"; -1 is every category. */
    private static Reply rooms(ApiRequest request, ApiState state) {
        int type = request.intParam("type", -1);
        JsonArray rooms = state.read(root -> liveRooms(root, room -> type == -1 || intOf(room, "type") == type));
        JsonObject page = ApiState.page(rooms, request.intParam("page", 1), request.intParam("limit", DEFAULT_LIMIT));
        return Reply.ok(page.get("data"));
    }

    /** One page of the matches of match_type's sport on "date" (yyyy-MM-dd), by time. */
    private static Reply schedule(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        String date = request.param("date");
        JsonArray rows = state.read(root -> {
            JsonObject liveTab = root.getAsJsonObject("liveTab");
            String matchType = String.valueOf(request.intParam("match_type", 1));
            JsonArray result = new JsonArray();
            if (!liveTab.getAsJsonObject("sportTypes").has(matchType)) {
                return result;
            }
            int sport = liveTab.getAsJsonObject("sportTypes").get(matchType).getAsInt();
            for (JsonObject match : Matches.byTime(root, state)) {
                if (intOf(match, "sport") == sport && Matches.start(state, match).toLocalDate().toString().equals(date)) {
                    result.add(matchRow(root, state, viewer, match));
                }
            }
            return result;
        });
        return Reply.ok(ApiState.page(rows, request.intParam("page", 1), DEFAULT_LIMIT));
    }

    /** The anchors whose nickname holds "name", each with is_watchlist (the caller follows) and attention (fans). */
    private static Reply searchAnchors(ApiRequest request, ApiState state) {
        String keyword = keyword(request);
        String viewer = Checks.viewerId(request, state);
        JsonArray anchors = state.read(root -> {
            JsonArray result = new JsonArray();
            for (JsonElement element : root.getAsJsonObject("meLists").getAsJsonArray("people")) {
                JsonObject person = element.getAsJsonObject();
                if (intOf(person, "is_anchor") == 1 && found(person, "user_nickname", keyword)) {
                    JsonObject row = person.deepCopy();
                    String id = person.get("id").getAsString();
                    row.addProperty("attention", MeListEndpoints.followersOf(root, id).size());
                    row.addProperty("is_watchlist", viewer != null && MeListEndpoints.contains(MeListEndpoints.followsOf(root, viewer), id) ? 1 : 0);
                    result.add(row);
                }
            }
            return result;
        });
        return Reply.ok(ApiState.page(anchors, 1, DEFAULT_LIMIT));
    }

    /** The live rooms whose title or anchor's nickname holds "name". */
    private static Reply searchRooms(ApiRequest request, ApiState state) {
        String keyword = keyword(request);
        JsonArray rooms = state.read(root -> liveRooms(root, room -> found(room, "title", keyword) || found(room, "user_nickname", keyword)));
        return Reply.ok(ApiState.page(rooms, 1, DEFAULT_LIMIT));
    }

    /** The headlines of news.headlines whose title holds "name". */
    private static Reply searchHeadlines(ApiRequest request, ApiState state) {
        String keyword = keyword(request);
        JsonArray headlines = state.read(root -> {
            JsonArray result = new JsonArray();
            for (JsonElement headline : root.getAsJsonObject("news").getAsJsonArray("headlines")) {
                if (found(headline.getAsJsonObject(), "title", keyword)) {
                    result.add(headline.deepCopy());
                }
            }
            return result;
        });
        return Reply.ok(ApiState.page(headlines, 1, DEFAULT_LIMIT));
    }

    /** The rooms (with their anchor's nickname and avatar) whose anchor is live and that the filter keeps. */
    private static JsonArray liveRooms(JsonObject root, java.util.function.Predicate<JsonObject> filter) {
        JsonArray result = new JsonArray();
        for (JsonElement element : root.getAsJsonObject("room").getAsJsonArray("rooms")) {
            JsonObject room = element.getAsJsonObject().deepCopy();
            JsonObject anchor = MeListEndpoints.person(root, room.get("uid").getAsString());
            if (anchor != null && intOf(anchor, "is_live") == 1) {
                room.add("user_nickname", anchor.get("user_nickname"));
                room.add("avatar", anchor.get("avatar"));
                if (filter.test(room)) {
                    result.add(room);
                }
            }
        }
        return result;
    }

    /**
     * A match as both lists read it: the recommend strip (home_score, anchor) and the classify page
     * (home_scores, match_time, anchor_live).
     */
    private static JsonObject matchRow(JsonObject root, ApiState state, String viewer, JsonObject match) {
        int sport = intOf(match, "sport");
        int id = intOf(match, "id");
        JsonArray anchors = Matches.liveAnchors(root, match);
        JsonObject row = new JsonObject();
        row.addProperty("sourceid", id);
        row.addProperty("type", sport);
        row.addProperty("game_id", match.has("extra") ? intOf(match.get("extra"), "game_id") : 0);
        row.add("competition", Matches.competitionOf(root, match).get("zh"));
        row.addProperty("home_team_name", Matches.name(root, match, "home"));
        row.addProperty("away_team_name", Matches.name(root, match, "away"));
        row.addProperty("home_team_logo", "");
        row.addProperty("away_team_logo", "");
        row.addProperty("home_scores", Matches.score(match, "home"));
        row.addProperty("away_scores", Matches.score(match, "away"));
        row.addProperty("home_score", String.valueOf(Matches.score(match, "home")));
        row.addProperty("away_score", String.valueOf(Matches.score(match, "away")));
        row.addProperty("time", Matches.start(state, match).toEpochSecond());
        row.addProperty("match_time", Matches.start(state, match).toLocalTime().toString());
        row.addProperty("status_type", intOf(match, "phase"));
        row.addProperty("reserve", MeListEndpoints.reserved(root, viewer, sport, id) ? 1 : 0);
        row.add("anchor", anchors);
        row.add("anchor_live", anchors.deepCopy());
        return row;
    }

    private static String keyword(ApiRequest request) {
        String name = request.param("name");
        return name == null ? "" : name.trim().toLowerCase(Locale.ROOT);
    }

    /** An empty keyword finds nothing. */
    private static boolean found(JsonObject object, String field, String keyword) {
        return !keyword.isEmpty() && object.has(field) && object.get(field).getAsString().toLowerCase(Locale.ROOT).contains(keyword);
    }

    private static int intOf(JsonElement object, String name) {
        return MeListEndpoints.intOf(object.getAsJsonObject(), name);
    }
}

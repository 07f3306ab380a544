// Stand-in for the app's backend: the one set of competitions and matches (data key "sports")
// that the match lists, the match pages and the reserves read.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the "sports" section: "competitions" (id, sport 0 football, 1 basketball, 3 esports,
 * names zh/zht/en, index letter, hot flag, colour, standings "table") and "matches" (id, sport,
 * competition_id, day counted from today, clock, phase 0 not started, 1 playing, 2 finished,
 * home/away names zh/zht/en or an esports team id of esportsPages.teams, scores, "anchors" ids of
 * meLists.people streaming it, "events" once started, "extra" fields for the list rows).
 */
final class Matches {

    private Matches() {
    }

    static JsonArray all(JsonObject root) {
        return root.getAsJsonObject("sports").getAsJsonArray("matches");
    }

    /** The match of that id, or null. */
    static JsonObject find(JsonObject root, int id) {
        for (JsonElement element : all(root)) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The match of that sport and id, or null. */
    static JsonObject find(JsonObject root, int sport, int id) {
        JsonObject match = find(root, id);
        return match != null && match.get("sport").getAsInt() == sport ? match : null;
    }

    static JsonObject competition(JsonObject root, int id) {
        for (JsonElement element : root.getAsJsonObject("sports").getAsJsonArray("competitions")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalStateException("sports: no competition " + id);
    }

    static JsonObject competitionOf(JsonObject root, JsonObject match) {
        return competition(root, match.get("competition_id").getAsInt());
    }

    /** A side's names in zh, zht and en; an esports team's name serves in each. */
    static JsonObject names(JsonObject root, JsonObject match, String side) {
        JsonElement team = match.get(side);
        if (team.isJsonObject()) {
            return team.getAsJsonObject();
        }
        JsonElement name = root.getAsJsonObject("esportsPages").getAsJsonObject("teams")
                .getAsJsonObject(team.getAsString()).get("name");
        JsonObject names = new JsonObject();
        for (String language : new String[]{"zh", "zht", "en"}) {
            names.add(language, name);
        }
        return names;
    }

    static String name(JsonObject root, JsonObject match, String side) {
        return names(root, match, side).get("zh").getAsString();
    }

    /** The total of a basketball side (its quarter scores) or a football or esports score. */
    static int score(JsonObject match, String side) {
        if (!match.has(side + "_scores")) {
            return match.get(side + "_score").getAsInt();
        }
        int total = 0;
        for (JsonElement score : match.getAsJsonArray(side + "_scores")) {
            total += score.getAsInt();
        }
        return total;
    }

    /** Not started, the first period, or finished, in the codes of MatchStatusFormatter (esports: the phase). */
    static int statusId(JsonObject match) {
        int phase = match.get("phase").getAsInt();
        int sport = match.get("sport").getAsInt();
        return sport == 3 ? phase : phase == 0 ? 1 : phase == 1 ? 2 : sport == 0 ? 8 : 10;
    }

    /**
     * The match's day at its clock. Today's clock says where in the part of today on the match's
     * side of now it lies (a not-started match between now and midnight, a started one between
     * the day's start and now), in whole minutes, so that today's matches keep their day and their
     * order.
     */
    static ZonedDateTime start(ApiState state, JsonObject match) {
        ZoneId zone = ZoneId.systemDefault();
        ZonedDateTime now = Instant.ofEpochSecond(state.nowSeconds()).atZone(zone);
        int day = match.get("day").getAsInt();
        LocalTime clock = LocalTime.parse(match.get("clock").getAsString());
        if (day != 0) {
            return now.toLocalDate().plusDays(day).atTime(clock).atZone(zone);
        }
        boolean ahead = match.get("phase").getAsInt() == 0;
        ZonedDateTime minute = now.truncatedTo(ChronoUnit.MINUTES);
        ZonedDateTime from = ahead ? minute.plusMinutes(1) : now.toLocalDate().atStartOfDay(zone);
        ZonedDateTime to = ahead ? now.toLocalDate().plusDays(1).atStartOfDay(zone) : minute;
        return from.plusMinutes(Duration.between(from, to).toMinutes() * (clock.toSecondOfDay() / 60) / (24 * 60));
    }

    static List<JsonObject> byTime(JsonObject root, ApiState state) {
        List<JsonObject> matches = new ArrayList<>();
        all(root).forEach(match -> matches.add(match.getAsJsonObject()));
        matches.sort(Comparator.comparingLong(match -> start(state, match).toEpochSecond()));
        return matches;
    }

    /** The people of the match's "anchors" who are live now: id, user_nickname, avatar. */
    static JsonArray liveAnchors(JsonObject root, JsonObject match) {
        JsonArray anchors = new JsonArray();
        for (JsonElement anchorId : match.has("anchors") ? match.getAsJsonArray("anchors") : new JsonArray()) {
            JsonObject person = MeListEndpoints.person(root, anchorId.getAsString());
            if (person != null && MeListEndpoints.intOf(person, "is_live") == 1) {
                JsonObject row = new JsonObject();
                row.add("id", person.get("id"));
                row.add("user_nickname", person.get("user_nickname"));
                row.add("avatar", person.get("avatar"));
                anchors.add(row);
            }
        }
        return anchors;
    }

    /** The match as the reserved list and an anchor's previews show it (MatchItem). */
    static JsonObject reserveRow(JsonObject root, ApiState state, JsonObject match) {
        int sport = match.get("sport").getAsInt();
        ZonedDateTime start = start(state, match);
        JsonObject row = new JsonObject();
        row.add("id", match.get("id"));
        row.add("match_id", match.get("id"));
        row.addProperty("type", sport);
        if (match.has("extra") && match.getAsJsonObject("extra").has("game_id")) {
            row.add("gameId", match.getAsJsonObject("extra").get("game_id"));
        }
        row.add("name", competitionOf(root, match).get("zh"));
        row.addProperty("typeName", sport == 0 ? "足球" : sport == 1 ? "篮球" : "电竞");
        row.addProperty("start", start.toLocalTime().toString());
        row.addProperty("start2", start.toLocalDate().toString());
        row.addProperty("key", start.toLocalDate().toString());
        row.addProperty("match_time", start.toEpochSecond());
        row.addProperty("status_id", statusId(match));
        for (String side : new String[]{"home", "away"}) {
            row.addProperty(side + "_name", name(root, match, side));
            row.addProperty(side + "_logo", "");
            row.addProperty(side + "_scores", String.valueOf(score(match, side)));
        }
        row.add("anchorList", new JsonArray());
        return row;
    }
}

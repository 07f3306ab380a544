// Stand-in for the app's backend: the esports match pages: the prediction page's two
// views (recent form and head-to-head), the lineup page's per-lane player statistics and the
// realtime page's rounds and round data.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the esports matches of "sports" (see Matches: game_id, league = the competition, home and
 * away team ids) and the "esportsPages" section of the data: "teams" (id -> id, name, abbr, logo;
 * a league is a competition of "sports") and "series", the played series: match_id, game_id,
 * league, start_time, bo, teams (two team ids) and games, each game
 * with its winner, duration (seconds), kills per team id and the team ids that took first_blood,
 * first_turret, first_five and first_ten. "lineups" (team id -> its players in lane order) and
 * "playerGames" (one player's line in one game of a series: match_id, game index, player_id, hero,
 * kills, deaths, assists, gold, damage, damage_taken). Every figure the pages show is counted from
 * the series and the player lines. "rounds" (match id -> its rounds: round_id, stage) and
 * "roundEvents" (round id -> what happened in it: time, team, type kill/tower/dragon/baron/barrack,
 * and gold samples: time and each team's gold) feed the realtime page.
 */
final class EsportsPageEndpoints {

    private EsportsPageEndpoints() {
    }

    static void register(ApiServer server) {
        server.route("api/e_sports_analysis/recent", (request, state) -> analysis(request, state, false))
                .route("api/e_sports_analysis/fight", (request, state) -> analysis(request, state, true))
                .route("api/mars_api_cache_proxy/teamData", EsportsPageEndpoints::teamData)
                .route("api/mars_api_cache_proxy/eGameRoundInfo", EsportsPageEndpoints::rounds)
                .route("api/mars_api_cache_proxy/realTimeData", EsportsPageEndpoints::realTime);
    }

    /** The rounds of a match; a match with no realtime data yet answers HTTP 404. */
    private static Reply rounds(ApiRequest request, ApiState state) {
        String matchId = request.param("match_id");
        int gameId = request.intParam("game_id", 0);
        return state.read(root -> {
            JsonObject data = root.getAsJsonObject("esportsPages");
            JsonObject rounds = data.getAsJsonObject("rounds");
            if (matchId == null || !rounds.has(matchId)) {
                return Reply.status(404, "暂无数据");
            }
            JsonObject result = new JsonObject();
            result.addProperty("game_id", gameId);
            result.addProperty("match_id", Integer.parseInt(matchId));
            result.add("round", rounds.getAsJsonArray(matchId).deepCopy());
            return Reply.ok(result);
        });
    }

    /**
     * One round as the LoL realtime view reads it: each team's counts and firsts taken from the
     * round's events, its gold from the last sample, and the home-minus-away gold gap over time.
     */
    private static Reply realTime(ApiRequest request, ApiState state) {
        String roundId = request.param("round_id");
        return state.read(root -> {
            JsonObject data = root.getAsJsonObject("esportsPages");
            JsonObject events = data.getAsJsonObject("roundEvents");
            if (roundId == null || !events.has(roundId)) {
                return Reply.status(404, "暂无数据");
            }
            String matchId = null;
            int stage = 0;
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("rounds").entrySet()) {
                for (JsonElement round : entry.getValue().getAsJsonArray()) {
                    if (round.getAsJsonObject().get("round_id").getAsString().equals(roundId)) {
                        matchId = entry.getKey();
                        stage = round.getAsJsonObject().get("stage").getAsInt();
                    }
                }
            }
            JsonObject match = match(root, matchId);
            JsonObject round = events.getAsJsonObject(roundId);
            JsonArray samples = round.getAsJsonArray("gold");
            JsonObject lastGold = samples.size() == 0 ? new JsonObject() : samples.get(samples.size() - 1).getAsJsonObject();
            int lastTime = 0;
            JsonArray teams = new JsonArray();
            int side = 1;
            for (String key : new String[]{"home", "away"}) {
                int team = match.get(key).getAsInt();
                int[] counts = new int[5];
                String[] types = {"kill", "tower", "dragon", "baron", "barrack"};
                Map<String, Integer> seen = new LinkedHashMap<>();
                for (JsonElement element : round.getAsJsonArray("events")) {
                    JsonObject event = element.getAsJsonObject();
                    String type = event.get("type").getAsString();
                    lastTime = Math.max(lastTime, event.get("time").getAsInt());
                    int byTeam = event.get("team").getAsInt();
                    int count = seen.merge(type + byTeam, 1, Integer::sum);
                    boolean firstOfType = !seen.containsKey(type + "first");
                    if (firstOfType) {
                        seen.put(type + "first", byTeam);
                    }
                    if (type.equals("kill") && (count == 5 || count == 10) && !seen.containsKey("kills" + count)) {
                        seen.put("kills" + count, byTeam);
                    }
                    if (byTeam == team) {
                        for (int i = 0; i < types.length; i++) {
                            counts[i] += types[i].equals(type) ? 1 : 0;
                        }
                    }
                }
                JsonObject row = info(data, "teams", team);
                row.remove("id");
                row.addProperty("team_id", team);
                row.addProperty("side", side++);
                row.addProperty("kills", counts[0]);
                row.addProperty("tower_kills", counts[1]);
                row.addProperty("dragon_kills", counts[2]);
                row.addProperty("baron_kills", counts[3]);
                row.addProperty("barrack_kills", counts[4]);
                row.addProperty("first_blood", firstBy(seen, "killfirst", team));
                row.addProperty("first_towers", firstBy(seen, "towerfirst", team));
                row.addProperty("first_drakes", firstBy(seen, "dragonfirst", team));
                row.addProperty("first_baron", firstBy(seen, "baronfirst", team));
                row.addProperty("five_kills", firstBy(seen, "kills5", team));
                row.addProperty("ten_kills", firstBy(seen, "kills10", team));
                row.addProperty("golds", lastGold.has(String.valueOf(team)) ? lastGold.get(String.valueOf(team)).getAsInt() : 0);
                teams.add(row);
            }
            JsonArray gaps = new JsonArray();
            String home = match.get("home").getAsString();
            String away = match.get("away").getAsString();
            for (JsonElement element : samples) {
                JsonObject sample = element.getAsJsonObject();
                JsonObject gap = new JsonObject();
                gap.add("time", sample.get("time"));
                gap.addProperty("gap", sample.get(home).getAsInt() - sample.get(away).getAsInt());
                gaps.add(gap);
                lastTime = Math.max(lastTime, sample.get("time").getAsInt());
            }
            JsonObject result = new JsonObject();
            result.add("game_id", match.get("game_id"));
            result.addProperty("match_id", Integer.parseInt(matchId));
            result.addProperty("race_id", Integer.parseInt(roundId));
            result.addProperty("stage", stage);
            result.addProperty("time", lastTime);
            result.add("teams", teams);
            result.add("gold_diff", gaps);
            return Reply.ok(result);
        });
    }

    private static int firstBy(Map<String, Integer> seen, String key, int team) {
        return seen.containsKey(key) && seen.get(key) == team ? 1 : 0;
    }

    /**
     * Both teams of the match with their players' averages over the team's last match_num series
     * of the game (100 or more: all of them) and the heroes the team picked in those series.
     */
    private static Reply teamData(ApiRequest request, ApiState state) {
        int gameId = request.intParam("game_id", 0);
        String matchId = request.param("match_id");
        int matchNum = request.intParam("match_num", 100);
        return state.read(root -> {
            JsonObject data = root.getAsJsonObject("esportsPages");
            JsonObject match = match(root, matchId);
            if (match == null || match.get("game_id").getAsInt() != gameId) {
                return Reply.fail(404, "比赛不存在");
            }
            JsonArray teams = new JsonArray();
            for (String side : new String[]{"home", "away"}) {
                int team = match.get(side).getAsInt();
                List<JsonObject> series = new ArrayList<>();
                for (JsonElement element : data.getAsJsonArray("series")) {
                    JsonObject s = element.getAsJsonObject();
                    if (s.get("game_id").getAsInt() == gameId && plays(s, team)
                            && !s.get("match_id").getAsString().equals(matchId)) {
                        series.add(s);
                    }
                }
                series.sort(Comparator.comparingLong((JsonObject s) -> s.get("start_time").getAsLong()).reversed());
                if (matchNum < 100 && series.size() > matchNum) {
                    series = series.subList(0, matchNum);
                }
                teams.add(lineup(data, team, series));
            }
            return Reply.ok(teams);
        });
    }

    private static JsonObject lineup(JsonObject data, int team, List<JsonObject> series) {
        JsonObject info = info(data, "teams", team);
        JsonObject row = new JsonObject();
        row.addProperty("team_id", team);
        row.add("name", info.get("name"));
        row.add("logo", info.get("logo"));
        JsonArray players = new JsonArray();
        Map<String, int[]> heroes = new LinkedHashMap<>();
        for (JsonElement element : data.getAsJsonObject("lineups").getAsJsonArray(String.valueOf(team))) {
            JsonObject player = element.getAsJsonObject();
            int playerId = player.get("player_id").getAsInt();
            int games = 0;
            int seriesWon = 0;
            int seriesPlayed = 0;
            double kills = 0;
            double deaths = 0;
            double assists = 0;
            double participation = 0;
            double minutes = 0;
            double gold = 0;
            double damage = 0;
            double damageTaken = 0;
            for (JsonObject s : series) {
                boolean played = false;
                JsonArray gameList = s.getAsJsonArray("games");
                for (JsonElement lineElement : data.getAsJsonArray("playerGames")) {
                    JsonObject line = lineElement.getAsJsonObject();
                    if (!line.get("match_id").equals(s.get("match_id")) || line.get("player_id").getAsInt() != playerId) {
                        continue;
                    }
                    JsonObject game = gameList.get(line.get("game").getAsInt()).getAsJsonObject();
                    played = true;
                    games++;
                    kills += line.get("kills").getAsInt();
                    deaths += line.get("deaths").getAsInt();
                    assists += line.get("assists").getAsInt();
                    int teamKills = game.getAsJsonObject("kills").get(String.valueOf(team)).getAsInt();
                    participation += teamKills == 0 ? 0 : (line.get("kills").getAsDouble() + line.get("assists").getAsDouble()) / teamKills;
                    minutes += game.get("duration").getAsDouble() / 60;
                    gold += line.get("gold").getAsInt();
                    damage += line.get("damage").getAsInt();
                    damageTaken += line.get("damage_taken").getAsInt();
                    int[] hero = heroes.computeIfAbsent(line.get("hero").getAsString(), name -> new int[3]);
                    hero[took(game, "winner", team) == 1 ? 0 : 1]++;
                    hero[2]++;
                }
                if (played) {
                    seriesPlayed++;
                    seriesWon += winner(s) == team ? 1 : 0;
                }
            }
            JsonObject stats = player.deepCopy();
            stats.addProperty("match_win", seriesWon);
            stats.addProperty("match_lose", seriesPlayed - seriesWon);
            stats.addProperty("match_win_rate", rate(seriesWon, seriesPlayed));
            stats.addProperty("kill_avg", games == 0 ? 0 : kills / games);
            stats.addProperty("death_avg", games == 0 ? 0 : deaths / games);
            stats.addProperty("assist_avg", games == 0 ? 0 : assists / games);
            stats.addProperty("kda_avg", games == 0 ? 0 : (kills + assists) / Math.max(deaths, 1));
            stats.addProperty("kill_participation_avg", games == 0 ? 0 : participation / games);
            stats.addProperty("gold_per_min", minutes == 0 ? 0 : gold / minutes);
            stats.addProperty("damage_per_min", minutes == 0 ? 0 : damage / minutes);
            stats.addProperty("damage_taken_per_min", minutes == 0 ? 0 : damageTaken / minutes);
            players.add(stats);
        }
        row.add("players", players);
        JsonArray roles = new JsonArray();
        heroes.forEach((name, counts) -> {
            JsonObject hero = new JsonObject();
            hero.addProperty("logo", "");
            hero.addProperty("name", name);
            hero.addProperty("win", counts[0]);
            hero.addProperty("lose", counts[1]);
            hero.addProperty("pick_count", counts[2]);
            roles.add(hero);
        });
        row.add("roles", roles);
        return row;
    }

    /**
     * Recent form: each side's last match_num series of the game (only the match's league when
     * current_league_only is 1). Head-to-head: the series the two teams played against each other.
     */
    private static Reply analysis(ApiRequest request, ApiState state, boolean headToHead) {
        int gameId = request.intParam("game_id", 0);
        String matchId = request.param("match_id");
        int matchNum = request.intParam("match_num", 3);
        boolean leagueOnly = request.intParam("current_league_only", 0) == 1;
        return state.read(root -> {
            JsonObject data = root.getAsJsonObject("esportsPages");
            JsonObject match = match(root, matchId);
            if (match == null || match.get("game_id").getAsInt() != gameId) {
                return Reply.fail(400, "比赛不存在");
            }
            int home = match.get("home").getAsInt();
            int away = match.get("away").getAsInt();
            JsonObject result = new JsonObject();
            result.addProperty("match_id", Integer.parseInt(matchId));
            result.addProperty("game_id", gameId);
            result.addProperty("match_num", matchNum);
            int[] sides = {home, away};
            String[] keys = {"home_team", "away_team"};
            for (int i = 0; i < 2; i++) {
                int team = sides[i];
                int other = sides[1 - i];
                List<JsonObject> series = new ArrayList<>();
                for (JsonElement element : data.getAsJsonArray("series")) {
                    JsonObject s = element.getAsJsonObject();
                    boolean inLeague = !leagueOnly || s.get("league").equals(match.get("league"));
                    boolean wanted = headToHead ? plays(s, team) && plays(s, other) : plays(s, team);
                    if (s.get("game_id").getAsInt() == gameId && !s.get("match_id").getAsString().equals(matchId)
                            && inLeague && wanted) {
                        series.add(s);
                    }
                }
                series.sort(Comparator.comparingLong((JsonObject s) -> s.get("start_time").getAsLong()).reversed());
                if (!headToHead && series.size() > matchNum) {
                    series = series.subList(0, matchNum);
                }
                result.add(keys[i], teamStats(root, team, i + 1, series, !headToHead));
            }
            return Reply.ok(result);
        });
    }

    private static JsonObject teamStats(JsonObject root, int team, int side, List<JsonObject> series, boolean withGames) {
        JsonObject data = root.getAsJsonObject("esportsPages");
        JsonObject stats = new JsonObject();
        stats.addProperty("side", side);
        stats.add("meta", info(data, "teams", team));
        stats.add("overview", overview(team, series));
        Map<Integer, JsonArray> byLeague = new LinkedHashMap<>();
        JsonArray raceStats = new JsonArray();
        for (JsonObject s : series) {
            byLeague.computeIfAbsent(s.get("league").getAsInt(), id -> new JsonArray()).add(seriesInfo(data, s));
            if (withGames) {
                raceStats.add(competitorMatch(root, team, s));
            }
        }
        JsonArray matchStats = new JsonArray();
        byLeague.forEach((league, list) -> {
            JsonObject row = new JsonObject();
            row.add("league", league(root, league));
            row.add("matches", list);
            matchStats.add(row);
        });
        stats.add("match_stats", matchStats);
        stats.add("race_stats", raceStats);
        return stats;
    }

    /** Series and game counts and rates of one team over the given series. */
    private static JsonObject overview(int team, List<JsonObject> series) {
        int win = 0;
        int games = 0;
        int gameWins = 0;
        int firstBlood = 0;
        int firstTurret = 0;
        int firstFive = 0;
        int firstTen = 0;
        double kills = 0;
        double duration = 0;
        for (JsonObject s : series) {
            if (winner(s) == team) {
                win++;
            }
            for (JsonElement element : s.getAsJsonArray("games")) {
                JsonObject game = element.getAsJsonObject();
                games++;
                gameWins += took(game, "winner", team);
                firstBlood += took(game, "first_blood", team);
                firstTurret += took(game, "first_turret", team);
                firstFive += took(game, "first_five", team);
                firstTen += took(game, "first_ten", team);
                kills += game.getAsJsonObject("kills").get(String.valueOf(team)).getAsInt();
                duration += game.get("duration").getAsInt();
            }
        }
        JsonObject overview = new JsonObject();
        overview.addProperty("win", win);
        overview.addProperty("lose", series.size() - win);
        overview.addProperty("win_rate", rate(win, series.size()));
        overview.addProperty("pre_win_rate", rate(win, series.size()));
        overview.addProperty("race_win", gameWins);
        overview.addProperty("race_lose", games - gameWins);
        overview.addProperty("first_blood_rate", rate(firstBlood, games));
        overview.addProperty("first_turret_rate", rate(firstTurret, games));
        overview.addProperty("five_kills_rate", rate(firstFive, games));
        overview.addProperty("ten_kills_rate", rate(firstTen, games));
        overview.addProperty("f5_k_rate", rate(firstFive, games));
        overview.addProperty("f10_k_rate", rate(firstTen, games));
        overview.addProperty("kill_avg", games == 0 ? 0 : kills / games);
        overview.addProperty("duration_avg", games == 0 ? 0 : duration / games);
        return overview;
    }

    private static JsonObject seriesInfo(JsonObject data, JsonObject s) {
        JsonObject row = new JsonObject();
        row.add("match_id", s.get("match_id"));
        row.add("start_time", s.get("start_time"));
        row.addProperty("bo", s.get("bo").getAsInt());
        row.addProperty("win_team", winner(s));
        JsonArray teams = new JsonArray();
        int index = 0;
        for (JsonElement id : s.getAsJsonArray("teams")) {
            int team = id.getAsInt();
            int score = 0;
            for (JsonElement game : s.getAsJsonArray("games")) {
                score += took(game.getAsJsonObject(), "winner", team);
            }
            JsonObject t = new JsonObject();
            t.addProperty("index", index++);
            t.addProperty("team_id", team);
            t.add("team_info", info(data, "teams", team));
            t.addProperty("score", score);
            t.addProperty("win_rate", rate(score, s.getAsJsonArray("games").size()));
            teams.add(t);
        }
        row.add("teams", teams);
        return row;
    }

    /** One series from the team's side, each game as a map of string values. */
    private static JsonObject competitorMatch(JsonObject root, int team, JsonObject s) {
        JsonObject data = root.getAsJsonObject("esportsPages");
        int competitor = 0;
        for (JsonElement id : s.getAsJsonArray("teams")) {
            if (id.getAsInt() != team) {
                competitor = id.getAsInt();
            }
        }
        JsonObject row = new JsonObject();
        row.add("id", s.get("match_id"));
        row.add("match_id", s.get("match_id"));
        row.add("game_id", s.get("game_id"));
        row.add("start_time", s.get("start_time"));
        row.addProperty("win_team", winner(s));
        row.add("league", league(root, s.get("league").getAsInt()));
        row.add("competitor", info(data, "teams", competitor));
        JsonArray games = new JsonArray();
        for (JsonElement element : s.getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            JsonObject stat = new JsonObject();
            stat.addProperty("kill", game.getAsJsonObject("kills").get(String.valueOf(team)).getAsString());
            stat.addProperty("competitor_kill", game.getAsJsonObject("kills").get(String.valueOf(competitor)).getAsString());
            stat.addProperty("duration", game.get("duration").getAsString());
            stat.addProperty("first_blood", String.valueOf(took(game, "first_blood", team)));
            stat.addProperty("first_turret", String.valueOf(took(game, "first_turret", team)));
            stat.addProperty("f5_k", String.valueOf(took(game, "first_five", team)));
            stat.addProperty("f10_k", String.valueOf(took(game, "first_ten", team)));
            games.add(stat);
        }
        row.add("stats", games);
        return row;
    }

    /** The team that won more games of the series; 0 on a level series. */
    private static int winner(JsonObject s) {
        JsonArray teams = s.getAsJsonArray("teams");
        int first = teams.get(0).getAsInt();
        int second = teams.get(1).getAsInt();
        int firstWins = 0;
        int secondWins = 0;
        for (JsonElement game : s.getAsJsonArray("games")) {
            firstWins += took(game.getAsJsonObject(), "winner", first);
            secondWins += took(game.getAsJsonObject(), "winner", second);
        }
        return firstWins > secondWins ? first : secondWins > firstWins ? second : 0;
    }

    private static boolean plays(JsonObject s, int team) {
        for (JsonElement id : s.getAsJsonArray("teams")) {
            if (id.getAsInt() == team) {
                return true;
            }
        }
        return false;
    }

    private static int took(JsonObject game, String key, int team) {
        return game.has(key) && game.get(key).getAsInt() == team ? 1 : 0;
    }

    private static double rate(int part, int whole) {
        return whole == 0 ? 0 : (double) part / whole;
    }

    /** The esports match of "sports" as these pages read it: game_id, league, home and away team ids; or null. */
    private static JsonObject match(JsonObject root, String matchId) {
        JsonObject match = matchId == null ? null : Matches.find(root, 3, Integer.parseInt(matchId));
        if (match == null) {
            return null;
        }
        JsonObject row = new JsonObject();
        row.add("game_id", match.getAsJsonObject("extra").get("game_id"));
        row.add("league", match.get("competition_id"));
        row.add("home", match.get("home"));
        row.add("away", match.get("away"));
        return row;
    }

    /** A league as the pages read it: the competition's id, zh name and en name as abbr. */
    private static JsonObject league(JsonObject root, int id) {
        JsonObject competition = Matches.competition(root, id);
        JsonObject league = new JsonObject();
        league.addProperty("id", id);
        league.add("name", competition.get("zh"));
        league.add("abbr", competition.get("en"));
        return league;
    }

    private static JsonObject info(JsonObject data, String section, int id) {
        JsonObject all = data.getAsJsonObject(section);
        String key = String.valueOf(id);
        return all.has(key) ? all.getAsJsonObject(key).deepCopy() : null;
    }
}

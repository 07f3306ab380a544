/*
 * Models a match detail response as a tree of JSON-mapped objects. Each side's TeamStats carries
 * team info, an overview of aggregate rates, league-grouped series and per-game competitor
 * records. TeamInfo is reused for teams, leagues and competitors. Per-game stats arrive as StatMap
 * entries, string-to-string maps whose getInt and getJsonObject convert values on read. Bad input
 * becomes 0 or null instead of an exception.
 */
package matchdata;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;

import app.json.JsonField;

public class MatchDetail {

    @JsonField("match_id")
    public int matchId;

    @JsonField("game_id")
    public int gameId;

    @JsonField("match_num")
    public int matchNum;

    @JsonField("home_team")
    public TeamStats homeTeam;

    @JsonField("away_team")
    public TeamStats awayTeam;

    /**
     * One side's statistics: matchStats groups series results under a league, while raceStats
     * lists single records, each with its own stat maps.
     */
    public static class TeamStats {
        @JsonField("side")
        public int side;

        @JsonField("meta")
        public TeamInfo meta;

        @JsonField("overview")
        public TeamOverview overview;

        @JsonField("match_stats")
        public List<LeagueMatches> matchStats;

        @JsonField("race_stats")
        public List<CompetitorMatch> raceStats;
    }

    /**
     * Pairs a league, stored in the TeamInfo shape, with the series played in it.
     */
    public static class LeagueMatches {
        @JsonField("league")
        public TeamInfo league;

        @JsonField("matches")
        public List<SeriesInfo> matches;
    }

    /**
     * One series: bestOf comes from the "bo" key, and teams holds a score entry for each
     * participant.
     */
    public static class SeriesInfo {
        @JsonField("match_id")
        public int matchId;

        @JsonField("start_time")
        public long startTime;

        @JsonField("win_team")
        public int winTeam;

        @JsonField("bo")
        public int bestOf;

        @JsonField("teams")
        public List<TeamScore> teams;
    }

    public static class TeamScore {
        @JsonField("index")
        public int index;

        @JsonField("team_id")
        public int teamId;

        @JsonField("team_info")
        public TeamInfo teamInfo;

        /**
         * Score and win rate are doubles, so fractional JSON values are kept.
         */
        @JsonField("score")
        public double score;

        @JsonField("win_rate")
        public double winRate;
    }

    /**
     * Shared shape for any named entity with id, names and images; leagues and competitors use it
     * as well as teams.
     */
    public static class TeamInfo {

        @JsonField("id")
        public int id;

        @JsonField("name")
        public String name;

        @JsonField("abbr")
        public String abbr;

        @JsonField("icon")
        public String icon;

        @JsonField("logo")
        public String logo;

        @JsonField("name_en")
        public String nameEn;
    }

    /**
     * A single competitor record; its stats list holds loosely typed values read through StatMap
     * helpers.
     */
    public static class CompetitorMatch {
        @JsonField("id")
        public int id;

        @JsonField("match_id")
        public int matchId;

        @JsonField("game_id")
        public int gameId;

        @JsonField("start_time")
        public long startTime;

        @JsonField("win_team")
        public int winTeam;

        @JsonField("league")
        public TeamInfo league;

        @JsonField("competitor")
        public TeamInfo competitor;

        @JsonField("stats")
        public List<StatMap> stats;
    }

    /**
     * Extending HashMap lets a JSON object map straight into it, with every value kept as a String
     * and converted only when read.
     */
    public static class StatMap extends HashMap<String, String> {
        public int getInt(String key) {
            // Integer.parseInt throws NumberFormatException for null too, so an absent key lands
            // in the catch. "12" gives 12, "true" gives 1, and "false", "1.5", " 3" or a missing
            // key give 0.
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException nfe) {
                // The match is exact and case-sensitive, so "TRUE" gives 0.
                if ( "true".equals(get(key))) {
                    return 1;
                }
                return 0;
            }
        }

        /**
         * Some stat values carry nested JSON as text. It is parsed again on every call, and the
         * result is not stored back into the map.
         */
        public JSONObject getJsonObject(String field) {
            String json = get(field);
            // HashMap.get returns null both for an absent key and for a stored null, so both
            // return null without a parse attempt.
            if ( json == null ) {
                return null;
            }
            try {
                return JSON.parseObject(json);
            } catch (JSONException je) {
                // unparsable value: treated as absent
            }
            return null;
        }
    }

    /**
     * Aggregate team figures: rates are doubles and win/lose counts are ints. Fields with digits
     * in their names keep the key's digits exactly.
     */
    public static class TeamOverview {
        @JsonField("overtime_rate")
        public double overtimeRate;

        @JsonField("f10_k_rate")
        public double f10KRate;

        @JsonField("f5_k_rate")
        public double f5KRate;

        @JsonField("race_lose")
        public int raceLose;

        @JsonField("race_win")
        public int raceWin;

        @JsonField("kill_num_26_5")
        public double killNum26_5;

        @JsonField("kill_num_47_5")
        public double killNum47_5;

        @JsonField("win_rate")
        public double winRate;

        @JsonField("first_dragon_rate")
        public double firstDragonRate;

        @JsonField("first_herald_rate")
        public double firstHeraldRate;

        @JsonField("ten_kills_rate")
        public double tenKillsRate;

        @JsonField("first_nashors_rate")
        public double firstNashorsRate;

        @JsonField("kill_avg")
        public double killAvg;

        @JsonField("pre_win_rate")
        public double preWinRate;

        @JsonField("first_blood_rate")
        public double firstBloodRate;

        @JsonField("duration_avg")
        public double durationAvg;

        @JsonField("first_turret_rate")
        public double firstTurretRate;

        @JsonField("r1_win_rate")
        public double r1WinRate;

        @JsonField("first_barrack_rate")
        public double firstBarrackRate;

        @JsonField("round_gt_x_rate")
        public double roundGtXRate;

        @JsonField("five_kills_rate")
        public double fiveKillsRate;

        @JsonField("first_inhibitors_rate")
        public double firstInhibitorsRate;

        @JsonField("time_num_35")
        public double timeNum35;

        @JsonField("duration_gt_x_minute_rate")
        public double durationGtXMinuteRate;

        @JsonField("race_win_rate")
        public double raceWinRate;

        @JsonField("kill_gt_x_rate")
        public double killGtXRate;

        @JsonField("win")
        public int win;

        @JsonField("lose")
        public int lose;

        @JsonField("first_drakes_rate")
        public double firstDrakesRate;

        @JsonField("first_baron_rate")
        public double firstBaronRate;

        @JsonField("r16_win_rate")
        public double r16WinRate;

        @JsonField("time_num_33")
        public double timeNum33;
    }

}

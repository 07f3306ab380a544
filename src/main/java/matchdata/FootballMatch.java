/*
 * Holds one football match as read from JSON, each field tied to its key by a JsonField
 * annotation.
 */
package matchdata;

import app.json.JsonField;

public class FootballMatch {

    @JsonField("match_id")
    public String matchId;

    @JsonField("match_start_time")
    public String matchStartTime;

    @JsonField("series_name")
    public String seriesName;

    @JsonField("home_name")
    public String homeName;

    @JsonField("away_name")
    public String awayName;

    /**
     * Full-time scores are ints, while counts and half-time scores below stay Strings in whatever
     * text form the JSON gives.
     */
    @JsonField("home_score")
    public int homeScore;

    @JsonField("away_score")
    public int awayScore;

    @JsonField("goal_count")
    public String goalCount;

    @JsonField("wdl")
    public String wdl;

    @JsonField("handicap_count")
    public String handicapCount;

    @JsonField("corner_count")
    public String cornerCount;

    @JsonField("corner_score")
    public String cornerScore;

    /**
     * Result codes are plain ints; no mapping of their values is defined here.
     */
    @JsonField("handicap_result")
    public int handicapResult;

    @JsonField("goal_result")
    public int goalResult;

    @JsonField("home_first_half_score")
    public String homeFirstHalfScore;

    @JsonField("away_first_half_score")
    public String awayFirstHalfScore;
}

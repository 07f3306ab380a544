/*
 * An EsportsItem mapping one game snapshot: the ids, stage and time, the teams as TeamDetail, and
 * the gold difference as TimeGap points.
 */
package dalnedor;

import java.util.ArrayList;
import java.util.List;

import app.json.JsonField;

public class TimelineFrameC implements EsportsItem {
    @JsonField("game_id")
    private int gameId;
    @JsonField("match_id")
    private int matchId;
    @JsonField("race_id")
    private int raceId;
    @JsonField("stage")
    private int stage;
    @JsonField("time")
    private int time;
    @JsonField("teams")
    private List<TeamDetail> teams;
    @JsonField("gold_diff")
    private List<TimeGap> goldDiff;

    /**
     * The gold series has no null guard, so a frame whose JSON omitted gold_diff gives null here.
     */
    public List<TimeGap> getGoldDiff() {
        return goldDiff;
    }

    public List<TeamDetail> getTeams() {
        // Falls back to a new, unstored empty list when teams is null, so iteration needs no null
        // check.
        return teams == null ? new ArrayList<>() : teams;
    }

    public int getTime() {
        return time;
    }

}

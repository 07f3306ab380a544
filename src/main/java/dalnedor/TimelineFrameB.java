/*
 * An EsportsItem with the same fields as TimelineFrameA: the ids, stage and time of one game
 * snapshot, plus TeamDetail entries and a TimeGap gold difference series.
 */
package dalnedor;

import java.util.ArrayList;
import java.util.List;

import app.json.JsonField;

public class TimelineFrameB implements EsportsItem {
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
     * The gold series is returned as stored and may be null, unlike the teams list.
     */
    public List<TimeGap> getGoldDiff() {
        return goldDiff;
    }

    public List<TeamDetail> getTeams() {
        // When teams is null, a fresh empty list is returned each call. Adding to it does not
        // change the frame.
        return teams == null ? new ArrayList<>() : teams;
    }

    public int getTime() {
        return time;
    }

}

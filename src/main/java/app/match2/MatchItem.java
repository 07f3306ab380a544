/*
 * Data row for one match, filled from JSON through the @JsonField keys on its fields.
 * ClassifyAdapter reads the teams, scores, status, reserve and anchors, and MatchListFragment
 * reads the ids and type to open detail screens. Reserve is the one field with a setter, and it
 * changes after reservation requests and events.
 */
package app.match2;

import com.zalbenex.live.model.LiveAnchor;

import java.util.List;

import app.mvp.ListItem;
import app.json.JsonField;

public class MatchItem implements ListItem {

    @JsonField("game_id")
    private int gameId;
    @JsonField("competition")
    private String competition;
    @JsonField("home_team_name")
    private String homeTeamName;
    @JsonField("home_team_name_en")
    private String homeTeamNameEn;
    @JsonField("home_team_name_zht")
    private String homeTeamNameZht;
    @JsonField("home_team_logo")
    private String homeTeamLogo;
    @JsonField("away_team_name")
    private String awayTeamName;
    @JsonField("away_team_name_en")
    private String awayTeamNameEn;
    @JsonField("away_team_name_zht")
    private String awayTeamNameZht;
    @JsonField("away_team_logo")
    private String awayTeamLogo;
    @JsonField("home_score")
    private int homeScore;
    @JsonField("away_score")
    private int awayScore;
    /**
     * The adapter shows homeScores and awayScores, not homeScore and awayScore; both pairs are
     * mapped from separate JSON keys.
     */
    @JsonField("home_scores")
    private int homeScores;
    @JsonField("away_scores")
    private int awayScores;
    @JsonField("time")
    private long time;
    @JsonField("status")
    private int status;
    @JsonField("status_id")
    private int statusId;
    /**
     * The adapter and fragment branch on this value: 0 shows reservation controls, 1 may open a
     * live room, and anything else is treated as finished.
     */
    @JsonField("status_type")
    private int statusType;
    @JsonField("status_sort")
    private String statusSort;
    @JsonField("status_str")
    private String statusStr;
    @JsonField("match_time")
    private String matchTime;
    @JsonField("match_date")
    private String matchDate;
    @JsonField("sort")
    private int sort;
    @JsonField("type")
    private int type;
    @JsonField("sourceid")
    private int sourceId;
    @JsonField("is_collect")
    private int collect;
    @JsonField("match_str")
    private String matchStr;
    @JsonField("vid")
    private String vid;
    @JsonField("league_level")
    private int leagueLevel;
    /**
     * A value of 1 shows the booked label. It is sent back as the current state when toggling, and
     * it is overwritten by the toggle result or by reservation events.
     */
    @JsonField("reserve")
    private int reserve;
    /**
     * Can be null when the key is absent; every reader here checks for null and empty before using
     * it.
     */
    @JsonField("anchor_live")
    private List<LiveAnchor> anchors;
    @JsonField("urlh5")
    private String h5Url;
    @JsonField("urlpc")
    private String pcUrl;
    /**
     * Has no JSON key, so a parsed item keeps the default 0, which ClassifyAdapter renders as a
     * content card.
     */
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }


    public List<LiveAnchor> getAnchors() {
        return anchors;
    }

    /**
     * The fragment calls this from the reservation callback and from the EventBus handler, then
     * rebinds the row.
     */
    public void setReserve(int reserve) {
        this.reserve = reserve;
    }

    public int getStatusId() {
        return statusId;
    }

    public int getReserve() {
        return reserve;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public int getHomeScores() {
        return homeScores;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public int getAwayScores() {
        return awayScores;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getStatusType() {
        return statusType;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getGameId() {
        return gameId;
    }

    public String getCompetition() {
        return competition;
    }
}

/*
 * Holds one live match parsed from JSON. Team details come as nested TeamData objects rather than
 * flat name fields. Scores arrive as per-period string lists plus total strings, and the match
 * time is kept as text. getShortName uses the same zh, zht, en fallback as the other match types.
 * Identity and the collect flag are exposed through MatchInfo.
 */
package app.model.match;

import android.text.TextUtils;

import com.zalbenex.live.model.LiveAnchor;
import com.zalbenex.live.model.LiveAnchorBean;

import java.util.List;

import app.json.JsonField;

/**
 * getId returns matchId, and the collect flag reads and writes isCollect.
 */
public class LiveMatch implements MatchInfo {
    @JsonField("id")
    private int matchId;
    @JsonField("status_id")
    private int statusId;

    /**
     * A single anchor object, parsed alongside the anchor_live list.
     */
    @JsonField("anchor")
    private LiveAnchorBean anchor;

    @JsonField("anchor_live")
    private List<LiveAnchor> anchorLive;

    /**
     * getAwayScores returns this same list object, so a caller's changes to it are visible here.
     */
    @JsonField("away_scores")
    private List<String> awayScores;

    @JsonField("away_scores_total")
    private String awayScoresTotal;

    @JsonField("away_team_data")
    private TeamData awayTeamData;

    @JsonField("away_team_id")
    private int awayTeamId;

    @JsonField("competition_id")
    private int competitionId;

    @JsonField("country_id")
    private String countryId;

    @JsonField("home_scores")
    private List<String> homeScores ;

    @JsonField("home_scores_total")
    private String homeScoresTotal;

    @JsonField("home_team_data")
    private TeamData homeTeamData; 

    @JsonField("home_team_id")
    private int homeTeamId;

    @JsonField("is_collect")
    private int isCollect;

    @JsonField("kind")
    private int kind;

    @JsonField("kind_name")
    private String kindName;

    /**
     * A String here, while CompetitionMatch and SeriesMatch read match_time as a long.
     */
    @JsonField("match_time")
    private String matchTime;

    @JsonField("match_times")
    private int matchTimes;

    @JsonField("short_name_zh")
    private String shortNameZh;

    @JsonField("short_name_zht")
    private String shortNameZht;

    @JsonField("short_name_en")
    private String shortNameEn;

    /**
     * Returns the first non-empty short name in zh, zht, en order, or "" if none is set. It sits
     * between fields, but its placement does not affect parsing.
     */
    public String getShortName() {
        if (!TextUtils.isEmpty(shortNameZh)) {
            return shortNameZh;
        }
        if (!TextUtils.isEmpty(shortNameZht)) {
            return shortNameZht;
        }
        if (!TextUtils.isEmpty(shortNameEn)) {
            return shortNameEn;
        }
        return "";
    }

    /**
     * Annotated like the fields above it, so it is mapped from JSON the same way.
     */
    @JsonField("status_name")
    private String statusName;

    @JsonField("time_left")
    private String timeLeft;

    @JsonField("vid")
    private String videoId;

    @JsonField("primary_color")
    private String primaryColor;

    @Override
    public int getId() {
        return matchId;
    }

    @Override
    public int isCollect() {
        return isCollect;
    }

    @Override
    public void setCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public List<LiveAnchor> getAnchorLive() {
        return anchorLive;
    }

    public List<String> getAwayScores() {
        return awayScores;
    }

    public String getAwayScoresTotal() {
        return awayScoresTotal;
    }

    public TeamData getAwayTeamData() {
        return awayTeamData;
    }

    public List<String> getHomeScores() {
        return homeScores;
    }

    public String getHomeScoresTotal() {
        return homeScoresTotal;
    }

    public TeamData getHomeTeamData() {
        return homeTeamData;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public int getMatchTimes() {
        return matchTimes;
    }

    /**
     * Returns status_id; this class has no separate status field.
     */
    public int getStatusId() {
        return statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTimeLeft() {
        return timeLeft;
    }

}

/*
 * Holds one series or game match parsed from JSON. Series and team names fall back through zh, zht
 * and en, while the game name has only zh and en. Every name getter returns "" instead of null.
 * Logo, score, best-of and status values are returned exactly as parsed. The collect flag is the
 * only value with a setter.
 */
package app.model.match;

import android.text.TextUtils;

import com.zalbenex.live.model.LiveAnchor;

import java.util.List;

import app.json.JsonField;

/**
 * Meets MatchInfo through matchId and isCollect.
 */
public class SeriesMatch implements MatchInfo{
    @JsonField("id")
    private int matchId;

    @JsonField("game_id")
    private int gameId;

    @JsonField("game_name_zh")
    private String gameNameZh;

    @JsonField("game_name_en")
    private String gameNameEn;

    @JsonField("series_name_zh")
    private String seriesNameZh;

    @JsonField("series_name_zht")
    private String seriesNameZht;

    @JsonField("series_name_en")
    private String seriesNameEn;

    @JsonField("series_icon")
    private String seriesIcon;

    @JsonField("series_logo")
    private String seriesLogo;

    /**
     * Kept as text and returned unchanged by getBo.
     */
    @JsonField("bo")
    private String bo;

    @JsonField("status")
    private int status;

    @JsonField("home_team_name_zh")
    private String homeTeamNameZh;

    @JsonField("home_team_name_zht")
    private String homeTeamNameZht;

    @JsonField("home_team_name_en")
    private String homeTeamNameEn;

    @JsonField("away_team_name_zh")
    private String awayTeamNameZh;

    @JsonField("away_team_name_zht")
    private String awayTeamNameZht;

    @JsonField("away_team_name_en")
    private String awayTeamNameEn;

    /**
     * Read from "home_team_logo", while CompetitionMatch reads "home_team_log".
     */
    @JsonField("home_team_logo")
    private String homeTeamLogo;

    @JsonField("away_team_logo")
    private String awayTeamLogo;

    @JsonField("is_collect")
    private int isCollect;

    @JsonField("match_time")
    private long matchTime;

    @JsonField("home_score")
    private String homeScore;

    @JsonField("away_score")
    private String awayScore;

    @JsonField("primary_color")
    private String primaryColor;

    @JsonField("status_str")
    private String statusStr;

    @JsonField("anchor_live")
    private List<LiveAnchor> anchorLive;

    @JsonField("anchor_reserve")
    private List<LiveAnchor> anchorReserve;

    @JsonField("vid")
    private String videoId;

    public String getAwayTeamName() {
        if (!TextUtils.isEmpty(awayTeamNameZh)) {
            return awayTeamNameZh;
        }
        if (!TextUtils.isEmpty(awayTeamNameZht)) {
            return awayTeamNameZht;
        }
        if (!TextUtils.isEmpty(awayTeamNameEn)) {
            return awayTeamNameEn;
        }
        return "";
    }

    /**
     * Two steps only, because there is no zht game name. With zh "" and en "X", the result is "X";
     * with both empty, it is "".
     */
    public String getGameName() {
        if (!TextUtils.isEmpty(gameNameZh)) {
            return gameNameZh;
        }
        if (!TextUtils.isEmpty(gameNameEn)) {
            return gameNameEn;
        }
        return "";
    }

    public String getHomeTeamName() {
        if (!TextUtils.isEmpty(homeTeamNameZh)) {
            return homeTeamNameZh;
        }
        if (!TextUtils.isEmpty(homeTeamNameZht)) {
            return homeTeamNameZht;
        }
        if (!TextUtils.isEmpty(homeTeamNameEn)) {
            return homeTeamNameEn;
        }
        return "";
    }

    /**
     * Returns the first non-empty series name in zh, zht, en order, otherwise "".
     */
    public String getSeriesName() {
        if (!TextUtils.isEmpty(seriesNameZh)) {
            return seriesNameZh;
        }
        if (!TextUtils.isEmpty(seriesNameZht)) {
            return seriesNameZht;
        }
        if (!TextUtils.isEmpty(seriesNameEn)) {
            return seriesNameEn;
        }
        return "";
    }


    @Override
    public int getId() {
        return matchId;
    }

    @Override
    public int isCollect() {
        return isCollect;
    }

    /**
     * Overwrites the parsed is_collect value in memory, with no check on the number.
     */
    @Override
    public void setCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public List<LiveAnchor> getAnchorLive() {
        return anchorLive;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getBo() {
        return bo;
    }

    public int getGameId() {
        return gameId;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getSeriesLogo() {
        return seriesLogo;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

}

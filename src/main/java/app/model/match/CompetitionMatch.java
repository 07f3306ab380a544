/*
 * Holds one competition match parsed from JSON, with each field filled from the key in its
 * @JsonField annotation. The three name getters choose one display text per name by trying the zh,
 * then zht, then en field. They return an empty string when all three are null or empty, so
 * callers never get null from them. Identity and the collect flag come through MatchInfo.
 * setCollect is the only setter, so the collect flag is the only value the code changes after
 * parsing.
 */
package app.model.match;

import android.text.TextUtils;

import com.zalbenex.live.model.LiveAnchor;

import java.util.List;

import app.json.JsonField;

/**
 * Meets MatchInfo with matchId for getId and isCollect for the collect flag.
 */
public class CompetitionMatch implements MatchInfo{
    @JsonField("id")
    private int matchId;

    @JsonField("status_sort")
    private String statusSort;

    @JsonField("sort")
    private int sort;

    @JsonField("match_date")
    private String matchDate;

    @JsonField("status_id")
    private int statusId;

    @JsonField("time")
    private String time;

    @JsonField("status_str")
    private String statusStr;

    @JsonField("match_str")
    private String matchStr;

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

    @JsonField("home_team_log")
    private String homeTeamLog;

    @JsonField("away_team_log")
    private String awayTeamLog;

    @JsonField("note")
    private String note;

    @JsonField("le_id")
    private int leId;

    @JsonField("country_id")
    private int countryId;

    @JsonField("competition_id")
    private int competitionId;

    @JsonField("primary_color")
    private String primaryColor;

    @JsonField("competition_logo")
    private String competitionLogo;

    @JsonField("competition_name_zh")
    private String competitionNameZh;

    @JsonField("competition_name_zht")
    private String competitionNameZht;

    @JsonField("competition_name_en")
    private String competitionNameEn;

    /**
     * Parsed alongside anchor_reserve; only this list has a getter in this class.
     */
    @JsonField("anchor_live")
    private List<LiveAnchor> anchorLive;

    @JsonField("anchor_reserve")
    private List<LiveAnchor> anchorReserve;

    @JsonField("vid")
    private String videoId;

    /**
     * An int flag, not a boolean; it is changed in memory only through setCollect.
     */
    @JsonField("is_collect")
    private int isCollect;

    /**
     * Kept as a long here, while LiveMatch reads the same match_time key into a String.
     */
    @JsonField("match_time")
    private long matchTime;

    @JsonField("home_score")
    private String homeScore;

    @JsonField("away_score")
    private String awayScore;

    /**
     * Separate from statusId and statusSort; only this field has a getter.
     */
    @JsonField("status")
    private int status;

    @JsonField("home_yellow_card")
    private int homeYellowCard;

    @JsonField("home_red_card")
    private int homeRedCard;

    @JsonField("away_yellow_card")
    private int awayYellowCard;

    @JsonField("away_red_card")
    private int awayRedCard;

    @JsonField("corner_kick")
    private String cornerKick;

    @JsonField("league_level")
    private int leagueLevel;

    @JsonField("half_score")
    private String halfScore;

    @JsonField("overtime")
    private String overtime;

    @JsonField("penalty_kick")
    private String penaltyKick;

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing or blank field is skipped. For
     * example, zh null, zht "" and en "Rovers" returns "Rovers".
     */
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
     * Same zh, zht, en order as the team name getters, with the same empty-string result when
     * nothing is set.
     */
    public String getCompetitionName() {
        if (!TextUtils.isEmpty(competitionNameZh)) {
            return competitionNameZh;
        }
        if (!TextUtils.isEmpty(competitionNameZht)) {
            return competitionNameZht;
        }
        if (!TextUtils.isEmpty(competitionNameEn)) {
            return competitionNameEn;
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
     * Returns the JSON "id" value that was mapped into matchId.
     */
    @Override
    public int getId() {
        return matchId;
    }

    @Override
    public int isCollect() {
        return isCollect;
    }

    /**
     * Stores the value as given, with no range check.
     */
    @Override
    public void setCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public List<LiveAnchor> getAnchorLive() {
        return anchorLive;
    }

    public int getAwayRedCard() {
        return awayRedCard;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getAwayTeamLog() {
        return awayTeamLog;
    }

    public String getCompetitionLogo() {
        return competitionLogo;
    }

    public int getAwayYellowCard() {
        return awayYellowCard;
    }

    public String getCornerKick() {
        return cornerKick;
    }

    public String getHalfScore() {
        return halfScore;
    }

    public int getHomeRedCard() {
        return homeRedCard;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public String getHomeTeamLog() {
        return homeTeamLog;
    }

    public int getHomeYellowCard() {
        return homeYellowCard;
    }

    public String getMatchStr() {
        return matchStr;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    /**
     * Returns "status", not status_id.
     */
    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

}

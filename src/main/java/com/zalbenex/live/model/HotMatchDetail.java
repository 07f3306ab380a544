/*
 * Maps one hot-match entry from JSON onto public fields and extends SectionItem. Most fields are
 * scalars keyed by SerializedName. Typed fields cover ids, scores, names, logos and stat lists,
 * while five parts whose shape the class does not fix stay as raw JsonElement trees. Apart from
 * getGameId, callers read the public fields directly, and the date overrides make SectionItem's
 * date and match_date one value.
 */
package com.zalbenex.live.model;

import com.google.gson.JsonElement;

import java.util.List;

import app.common.media.SectionItem;
import com.google.gson.annotations.SerializedName;

/**
 * 热门比赛信息
 */
public class HotMatchDetail extends SectionItem {
    /**
     * Every int field here keeps 0 when its key is missing or Gson reads a JSON null, so a real 0
     * cannot be told apart from an absent value.
     */
    @SerializedName(value = "sort")
    public int sort;
    @SerializedName(value = "status")
    public int status;
    @SerializedName(value = "sourceid")
    public int sourceid;
    @SerializedName(value = "anchor_total")
    public int anchorTotal;
    @SerializedName(value = "competition_id")
    public int competitionId;
    @SerializedName(value = "match_ADate")
    public int matchAdate;
    @SerializedName(value = "hot_type")
    public int hotType;
    @SerializedName(value = "state")
    public int state;
    @SerializedName(value = "league_level")
    public int leagueLevel;
    @SerializedName(value = "game_id")
    public int gameId;
    @SerializedName(value = "status_type")
    public int statusType;
    @SerializedName(value = "away_top_half")
    public int awayTopHalf;
    @SerializedName(value = "status_id")
    public int statusId;
    @SerializedName(value = "le_id")
    public int leId;
    @SerializedName(value = "home_lower_half")
    public int homeLowerHalf;
    @SerializedName(value = "away_lower_half")
    public int awayLowerHalf;
    @SerializedName(value = "reserve")
    public int reserve;
    @SerializedName(value = "time")
    public int time;
    @SerializedName(value = "is_collect")
    public int isCollect;
    @SerializedName(value = "home_top_half")
    public int homeTopHalf;
    @SerializedName(value = "type")
    public int type;
    @SerializedName(value = "mlive")
    public int mlive;
    /**
     * status_sort is a String while status and status_id are ints, so any ordering by it compares
     * text, not numbers: "10" sorts before "9".
     */
    @SerializedName(value = "status_sort")
    public String statusSort;
    @SerializedName(value = "competition_logo")
    public String competitionLogo;
    /**
     * Stage scores and stats are lists of Integer; each is null when its key is absent, keeps the
     * element order the JSON sends, and has no length check.
     */
    @SerializedName(value = "home_stage_score")
    public List<Integer> homeStageScore;
    @SerializedName(value = "match_str")
    public String matchStr;
    @SerializedName(value = "home_team_logo")
    public String homeTeamLogo;
    @SerializedName(value = "competition")
    public String competition;
    @SerializedName(value = "home_team_name_zht")
    public String homeTeamNameZht;
    @SerializedName(value = "away_stats")
    public List<Integer> awayStats;
    @SerializedName(value = "away_team_logo")
    public String awayTeamLogo;
    @SerializedName(value = "away_score")
    public int awayScore;
    @SerializedName(value = "match_time")
    public String matchTime;
    @SerializedName(value = "status_str")
    public String statusStr;
    @SerializedName(value = "match_date")
    public String matchDate;
    @SerializedName(value = "away_team_name")
    public String awayTeamName;
    @SerializedName(value = "away_team_name_en")
    public String awayTeamNameEn;
    @SerializedName(value = "away_team_name_zht")
    public String awayTeamNameZht;
    @SerializedName(value = "away_stage_score")
    public List<Integer> awayStageScore;
    @SerializedName(value = "vid")
    public String vid;
    @SerializedName(value = "country_id")
    public String countryId;
    @SerializedName(value = "away_half_stats")
    public List<Integer> awayHalfStats;
    @SerializedName(value = "home_score")
    public int homeScore;
    @SerializedName(value = "home_team_name")
    public String homeTeamName;
    @SerializedName(value = "home_team_name_en")
    public String homeTeamNameEn;
    @SerializedName(value = "primary_color")
    public String primaryColor;
    /**
     * anchor_list is typed as LiveAnchor objects, while the separate anchor key below stays a raw
     * JsonElement.
     */
    @SerializedName(value = "anchor_list")
    public List<LiveAnchor> anchorList;
    @SerializedName(value = "home_stats")
    public List<Integer> homeStats;
    @SerializedName(value = "home_half_stats")
    public List<Integer> homeHalfStats;

    /**
     * These JsonElement fields keep the parsed JSON tree as it is, so an object, an array or a
     * primitive is accepted without failing. Readers must check its kind before calling
     * getAsJsonObject or a similar method, which throws on the wrong kind. A missing key leaves
     * the field null.
     */
    @SerializedName(value = "home_scores")
    public JsonElement homeScores;

    @SerializedName(value = "away_scores")
    public JsonElement awayScores;

    @SerializedName(value = "details")
    public JsonElement details;

    @SerializedName(value = "anchor")
    public JsonElement anchor;

    @SerializedName(value = "players")
    public JsonElement players;

    public int getGameId() {
        return gameId;
    }

    /**
     * Maps the base class date onto matchDate, so getDate and setDate from SectionItem read and
     * write the same value as "match_date".
     */
    @Override
    public String getDate() {
        return matchDate;
    }

    @Override
    public void setDate(String date) {
        matchDate = date;
    }
}

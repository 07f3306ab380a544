package com.zalbenex.live.model;

import com.google.gson.k_2;

import java.util.List;

import base.MediaItem;
import t7.c_2;

/**
 * 热门比赛信息
 */
public class BrateRiaDetail extends MediaItem {
    /**
     * Fields are public and are read or written directly. Only gameId and the date have accessors.
     */
    @c_2(value = "sort")
    public int sort;
    @c_2(value = "status")
    public int status;
    @c_2(value = "sourceid")
    public int sourceid;
    @c_2(value = "anchor_total")
    public int anchorTotal;
    @c_2(value = "competition_id")
    public int competitionId;
    /**
     * matchAdate is an int kept apart from the matchDate string, and setDate touches only
     * matchDate.
     */
    @c_2(value = "match_ADate")
    public int matchAdate;
    @c_2(value = "hot_type")
    public int hotType;
    @c_2(value = "state")
    public int state;
    @c_2(value = "league_level")
    public int leagueLevel;
    @c_2(value = "game_id")
    public int gameId;
    @c_2(value = "status_type")
    public int statusType;
    @c_2(value = "away_top_half")
    public int awayTopHalf;
    @c_2(value = "status_id")
    public int statusId;
    @c_2(value = "le_id")
    public int leId;
    @c_2(value = "home_lower_half")
    public int homeLowerHalf;
    @c_2(value = "away_lower_half")
    public int awayLowerHalf;
    @c_2(value = "reserve")
    public int reserve;
    /**
     * time is an int while matchTime is a string. They are separate fields and nothing here keeps
     * them in step.
     */
    @c_2(value = "time")
    public int time;
    @c_2(value = "is_collect")
    public int isCollect;
    @c_2(value = "home_top_half")
    public int homeTopHalf;
    @c_2(value = "type")
    public int type;
    @c_2(value = "mlive")
    public int mlive;
    @c_2(value = "status_sort")
    public String statusSort;
    @c_2(value = "competition_logo")
    public String competitionLogo;
    /**
     * Score and stats lists may be null or of any length. Nothing here checks home lists against
     * away lists or stage scores against homeScore and awayScore.
     */
    @c_2(value = "home_stage_score")
    public List<Integer> homeStageScore;
    @c_2(value = "match_str")
    public String matchStr;
    @c_2(value = "home_team_logo")
    public String homeTeamLogo;
    @c_2(value = "competition")
    public String competition;
    @c_2(value = "home_team_name_zht")
    public String homeTeamNameZht;
    @c_2(value = "away_stats")
    public List<Integer> awayStats;
    @c_2(value = "away_team_logo")
    public String awayTeamLogo;
    @c_2(value = "away_score")
    public int awayScore;
    @c_2(value = "match_time")
    public String matchTime;
    @c_2(value = "status_str")
    public String statusStr;
    @c_2(value = "match_date")
    public String matchDate;
    @c_2(value = "away_team_name")
    public String awayTeamName;
    @c_2(value = "away_team_name_en")
    public String awayTeamNameEn;
    @c_2(value = "away_team_name_zht")
    public String awayTeamNameZht;
    @c_2(value = "away_stage_score")
    public List<Integer> awayStageScore;
    @c_2(value = "vid")
    public String vid;
    @c_2(value = "country_id")
    public String countryId;
    @c_2(value = "away_half_stats")
    public List<Integer> awayHalfStats;
    @c_2(value = "home_score")
    public int homeScore;
    @c_2(value = "home_team_name")
    public String homeTeamName;
    @c_2(value = "home_team_name_en")
    public String homeTeamNameEn;
    @c_2(value = "primary_color")
    public String primaryColor;
    @c_2(value = "anchor_list")
    public List<LiveAnchor> anchorList;
    @c_2(value = "home_stats")
    public List<Integer> homeStats;
    @c_2(value = "home_half_stats")
    public List<Integer> homeHalfStats;

    @c_2(value = "home_scores")
    public k_2 homeScores;

    @c_2(value = "away_scores")
    public k_2 awayScores;

    @c_2(value = "details")
    public k_2 details;

    @c_2(value = "anchor")
    public k_2 anchor;

    @c_2(value = "players")
    public k_2 players;

    public int getGameId() {
        return gameId;
    }

    /**
     * Maps the base class date onto matchDate, so getDate and setDate from MediaItem read and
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

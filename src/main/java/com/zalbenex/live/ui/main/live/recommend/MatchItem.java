/*
 * Holds one match parsed from JSON: teams, logos, scores, start time, competition, reservation
 * flags, type codes and the anchors attached to it. displayTime and displayStatus carry no JSON
 * key and are filled through their setters, while reserve is the only mapped field that also has a
 * setter.
 */
package com.zalbenex.live.ui.main.live.recommend;

import com.zalbenex.live.model.LiveAnchor;

import java.util.ArrayList;
import java.util.List;

import app.json.JsonField;

public class MatchItem {

    @JsonField("game_id")
    private int gameId; // 比赛id

    @JsonField("time")
    private long time; // 时间

    @JsonField("home_team_name")
    private String homeName;

    @JsonField("away_team_name")
    private String awayName;

    @JsonField("home_team_logo")
    private String homeLogo;

    @JsonField("away_team_logo")
    private String awayLogo;

    @JsonField("competition")
    private String competition; //比赛

    /**
     * The only mapped field with a setter, so code can change it after parsing.
     */
    @JsonField("reserve")
    private int reserve; //是否预定

    @JsonField("reservable")
    private int reservable; //是否可预定

    @JsonField("home_score")
    private String homeScore;

    @JsonField("away_score")
    private String awayScore;

    @JsonField("sourceid")
    private int sourceId;

    @JsonField("status_type")
    private int statusType;
    /**
     * Transient and unmapped: null until a caller sets it, and left out of Java serialization.
     */
    private transient String displayTime;
    private transient String displayStatus;
    @JsonField("anchor")
    private List<LiveAnchor> anchors;

    @JsonField("type")
    private int type;

    /**
     * A missing anchor array gives a fresh empty list on each call, so changes to it are not kept.
     */
    public List<LiveAnchor> getAnchors() {
        return anchors == null ? new ArrayList<>() : anchors;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public int getGameId() {
        return gameId;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public long getTime() {
        return time;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public int getReserve() {
        return reserve;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getStatusType() {
        return statusType;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public String getCompetition() {
        return competition;
    }

    public int getType() {
        return type;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setReserve(int reserve) {
        this.reserve = reserve;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }
}

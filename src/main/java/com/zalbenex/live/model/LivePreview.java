/*
 * Describes one preview entry: teams, logos, scores, times and reservation counts, read from
 * JsonField keys into public fields. It extends SectionItem and ties the inherited date accessors
 * to the key field, so the date and the key are one value and writing either changes the other.
 */
package com.zalbenex.live.model;

import app.common.media.SectionItem;

import app.json.JsonField;

public class LivePreview extends SectionItem {

    @JsonField("id")
    public int id;
    @JsonField("uid")
    public int uid;
    @JsonField("match_id")
    public int matchId;
    /**
     * Start is a String while starttime is an int, so the two keys are read separately and nothing
     * here converts one into the other.
     */
    @JsonField("start")
    public String start;
    @JsonField("key")
    public String key;
    @JsonField("title")
    public String title;
    @JsonField("thumb")
    public String thumb;
    @JsonField("name")
    public String name;
    @JsonField("type")
    public int type;
    @JsonField("addtime")
    public int addtime;
    @JsonField("updatetime")
    public int updatetime;
    /**
     * Deletetime is a String here, unlike the int addtime and updatetime beside it.
     */
    @JsonField("deletetime")
    public String deletetime;
    @JsonField("starttime")
    public int starttime;
    @JsonField("home_name")
    public String homeName;
    @JsonField("away_name")
    public String awayName;
    @JsonField("home_logo")
    public String homeLogo;
    @JsonField("away_logo")
    public String awayLogo;
    @JsonField("home_scores")
    public int homeScores;
    @JsonField("away_scores")
    public int awayScores;
    @JsonField("match_time")
    public String matchTime;
    /**
     * The only camelCase key in this class; every other key uses snake_case.
     */
    @JsonField("typeName")
    public String typeName;
    @JsonField("game_id")
    public int gameId;
    @JsonField("is_reserve")
    public int isReserve;
    @JsonField("reserve_num")
    public int reserveNum;
    @JsonField("bulletin")
    public String bulletin;

    /**
     * SectionItem's date is backed by the "key" field, so setDate overwrites key and getDate returns
     * it.
     */
    @Override
    public String getDate() {
        return key;
    }

    /**
     * Any key value already read in is lost when a date is set.
     */
    @Override
    public void setDate(String date) {
        this.key = date;
    }
}

/*
 * Holds one search result row for a multi-type list: getItemType tells the adapter which layout to
 * use, the other getters hand back raw fields, and getAnchorId and getAnchorAvatar read through
 * the optional nested anchor.
 */
package com.zalbenex.live.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Matches found by a search, as api/hot_match/search_match ({@code ApiStores.searchMatches}) answers it:
 * a match row (item type 0) or a date header (item type 1), with names in simplified Chinese, traditional
 * Chinese (_zht) and English (_en), and the anchor showing it, if any.
 */
public class MatchListBean implements MultiItemEntity {
    /**
     * No setter or constructor writes itemType, so it stays 0, a match row, unless deserialization
     * fills it from an itemType key.
     */
    private int itemType;
    private String match_date;
    private int sourceid;
    private int type;
    private int game_id;
    private int status_id;
    private String match_str;
    private int collect;
    private int mlive;
    /**
     * The _zht and _en names sit beside the plain ones with no fallback between them; a caller
     * picking a language must handle a null variant itself.
     */
    private String competition_zht;
    private String competition_en;
    private String home_team_name_zht;
    private String home_team_name_en;
    private String away_team_name_zht;
    private String away_team_name_en;
    private LiveAnchor anchor;
    private String competition;
    private String match_time;
    private String home_team_name;
    private String home_team_logo;
    private String away_team_name;
    private String away_team_logo;
    /**
     * These are ints here although HotMatchDetail reads the same keys as JsonElement, so this
     * answer must send a plain number for them.
     */
    private int home_scores;
    private int away_scores;
    private int status_type;
    private int reserve;

    public String getCompetition() {
        return competition;
    }

    public String getMatch_time() {
        return match_time;
    }

    public String getHome_team_name() {
        return home_team_name;
    }

    public String getHome_team_logo() {
        return home_team_logo;
    }

    public String getAway_team_name() {
        return away_team_name;
    }

    public String getAway_team_logo() {
        return away_team_logo;
    }

    public int getHome_scores() {
        return home_scores;
    }

    public int getAway_scores() {
        return away_scores;
    }

    public int getStatus_type() {
        return status_type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getMatch_date() {
        return match_date;
    }

    public int getSourceid() {
        return sourceid;
    }

    public int getType() {
        return type;
    }

    public int getGame_id() {
        return game_id;
    }

    public int getStatus_id() {
        return status_id;
    }

    public String getMatch_str() {
        return match_str;
    }

    public int getCollect() {
        return collect;
    }

    public int getMlive() {
        return mlive;
    }

    public String getCompetition_zht() {
        return competition_zht;
    }

    public String getCompetition_en() {
        return competition_en;
    }

    public String getHome_team_name_zht() {
        return home_team_name_zht;
    }

    public String getHome_team_name_en() {
        return home_team_name_en;
    }

    public String getAway_team_name_zht() {
        return away_team_name_zht;
    }

    public String getAway_team_name_en() {
        return away_team_name_en;
    }

    public LiveAnchor getAnchor() {
        return anchor;
    }

    /**
     * Null-safe: with no anchor the id is 0 and the avatar null, so neither getter throws; 0
     * cannot tell a missing anchor from one whose id is 0, but getAnchor() == null can.
     */
    public int getAnchorId() {
        return anchor == null ? 0 : anchor.getId();
    }

    public String getAnchorAvatar() {
        return anchor == null ? null : anchor.getAvatar();
    }

    public int getReserve() {
        return reserve;
    }

    /**
     * reserve is the only field with a setter, so it is the only one a caller can change after
     * reading.
     */
    public void setReserve(int reserve) {
        this.reserve = reserve;
    }
}

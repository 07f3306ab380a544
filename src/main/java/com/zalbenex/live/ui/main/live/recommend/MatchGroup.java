/*
 * Holds one JSON-mapped group of matches with its icon, name and type fields, plus a selected
 * match that is set in code and not read from JSON.
 */
package com.zalbenex.live.ui.main.live.recommend;

import java.util.ArrayList;
import java.util.List;

import app.json.JsonField;

public class MatchGroup {
    @JsonField("icon_in")
    private String iconIn; // 图标

    @JsonField("name")
    private String name; // 标题

    @JsonField("type")
    private String type;

    @JsonField("matchs_type")
    private int matchsType;

    @JsonField("date_diff")
    private int dateDiff;

    @JsonField("matchs")
    private List<MatchItem> matchs;

    private transient MatchItem currentMatch;

    public String getIconIn() {
        return iconIn;
    }

    /**
     * A missing matchs array yields a fresh empty list on each call, so items added to it are not
     * kept.
     */
    public List<MatchItem> getMatches() {
        return matchs == null ? new ArrayList<>() : matchs;
    }

    public int getMatchsType() {
        return matchsType;
    }

    public String getName() {
        return name;
    }

    public MatchItem getCurrentMatch() {
        return currentMatch;
    }

    public void setCurrentMatch(MatchItem currentMatch) {
        this.currentMatch = currentMatch;
    }
}

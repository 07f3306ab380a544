/*
 * Holds competition and country filter lists with their total and checked counts.
 */
package com.zalbenex.live.model;

import java.util.List;

import app.json.JsonField;

public class MatchFilter {

    /**
     * Each count names a competition key and a country key as the alternate.
     */
    @JsonField(value = "count_competition", alternate = "count_country")
    public int competitionCount;
    @JsonField(value = "count_competition_check", alternate = "count_country_check")
    public int selectCompetitionCount;
    @JsonField(value = "competition")
    public List<FilterBean> competitionList;
    @JsonField(value = "country")
    public List<FilterBean> countryList;

}

/*
 * Carries one named statistic with a home-side and an away-side value, which Gson fills from the
 * home_score, away_score and name keys.
 */
package com.zalbenex.live.model;

import com.google.gson.annotations.SerializedName;

public class StatisticBean {
    /**
     * Held as strings, so values arrive as sent and any numeric use needs parsing by the caller.
     */
    @SerializedName("home_score")
    private String homeData;

    @SerializedName("away_score")
    private String awayData;
    @SerializedName("name")
    private String name;

    public String getHomeData() {
        return homeData;
    }

    public String getAwayData() {
        return awayData;
    }

    public String getName() {
        return name;
    }

    public void setAwayData(String awayData) {
        this.awayData = awayData;
    }

    public void setHomeData(String homeData) {
        this.homeData = homeData;
    }

    public void setName(String name) {
        this.name = name;
    }
}

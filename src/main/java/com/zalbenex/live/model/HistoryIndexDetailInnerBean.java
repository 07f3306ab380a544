package com.zalbenex.live.model;

/**
 * One row of an odds index history: an earlier match the company opened with the same odds.
 */
public class HistoryIndexDetailInnerBean {
    private String match_time;
    private String competition;
    private String home_name;
    private String away_name;
    private String score;

    public String getMatch_time() {
        return match_time;
    }

    public String getCompetition() {
        return competition;
    }

    public String getHome_name() {
        return home_name;
    }

    public String getAway_name() {
        return away_name;
    }

    public String getScore() {
        return score;
    }
}

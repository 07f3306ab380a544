package com.zalbenex.live.model;

/**
 * Matches found by a search, as api/hot_match/search_match ({@code ApiStores.searchMatches}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class MatchListBean {
    private String competition;
    private String match_time;
    private String home_team_name;
    private String home_team_logo;
    private String away_team_name;
    private String away_team_logo;
    private int home_scores;
    private int away_scores;
    private int status_type;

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
}

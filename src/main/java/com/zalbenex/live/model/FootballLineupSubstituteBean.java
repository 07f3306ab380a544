package com.zalbenex.live.model;

public class FootballLineupSubstituteBean {

    /**
     * Either side may be null. The getters return the stored player object itself, so changing it
     * changes this bean too.
     */
    private FootballLineupPlayerBean away_player;
    private FootballLineupPlayerBean home_player;

    public FootballLineupPlayerBean getAway_player() {
        return away_player;
    }

    public FootballLineupPlayerBean getHome_player() {
        return home_player;
    }

    public void setAway_player(FootballLineupPlayerBean away_player) {
        this.away_player = away_player;
    }

    public void setHome_player(FootballLineupPlayerBean home_player) {
        this.home_player = home_player;
    }

}

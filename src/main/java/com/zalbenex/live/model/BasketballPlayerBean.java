/*
 * Holds one pair of BasketballStatisticBean values, one for the away side and one for the home
 * side; both stay null until their setters run.
 */
package com.zalbenex.live.model;

/**
 * 篮球赛球员数据
 */
public class BasketballPlayerBean {

    private BasketballStatisticBean away;
    private BasketballStatisticBean home;

    public BasketballStatisticBean getAway() {
        return away;
    }

    public BasketballStatisticBean getHome() {
        return home;
    }

    public void setAway(BasketballStatisticBean away) {
        this.away = away;
    }

    public void setHome(BasketballStatisticBean home) {
        this.home = home;
    }
}

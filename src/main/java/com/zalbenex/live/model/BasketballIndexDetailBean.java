package com.zalbenex.live.model;

/**
 * One change of a company's odds in an odds index list: when, the home odds, the line (the
 * draw odds for the European index) and the away odds.
 */
public class BasketballIndexDetailBean {
    private String time;
    private String home;
    private String line;
    private String away;

    public String getTime() {
        return time;
    }

    public String getHome() {
        return home;
    }

    public String getLine() {
        return line;
    }

    public String getAway() {
        return away;
    }
}

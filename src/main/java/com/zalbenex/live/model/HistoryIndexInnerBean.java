package com.zalbenex.live.model;

import java.io.Serializable;

/**
 * One section of an odds index history: how the matches with the same opening odds ended.
 * The basketball history counts home wins, draws and away wins as home, flat and away (with
 * their percentages, and win_rate and loss_rate in its analysis part); the football history as
 * won, draw and loss with win_rate, draw_rate and loss_rate. HistoryIndexBean carries it, so it
 * is Serializable.
 */
public class HistoryIndexInnerBean implements Serializable {
    private String win_rate;
    private String draw_rate;
    private String loss_rate;
    private int won;
    private int draw;
    private int loss;
    private int home;
    private int flat;
    private int away;
    private String home_percentage;
    private String flat_percentage;
    private String away_percentage;

    public String getWin_rate() {
        return win_rate;
    }

    public String getDraw_rate() {
        return draw_rate;
    }

    public String getLoss_rate() {
        return loss_rate;
    }

    public int getWon() {
        return won;
    }

    public int getDraw() {
        return draw;
    }

    public int getLoss() {
        return loss;
    }

    public int getHome() {
        return home;
    }

    public int getFlat() {
        return flat;
    }

    public int getAway() {
        return away;
    }

    public String getHome_percentage() {
        return home_percentage;
    }

    public String getFlat_percentage() {
        return flat_percentage;
    }

    public String getAway_percentage() {
        return away_percentage;
    }
}

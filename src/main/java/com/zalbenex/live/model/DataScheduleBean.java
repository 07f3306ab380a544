/*
 * Gson fills each field from the snake_case key of the same name; day and hour stay strings as the
 * server writes them, and each score is an int that reads 0 when its key is missing.
 */
package com.zalbenex.live.model;

/**
 * One match of a competition's schedule: date and hour, the two teams, full-time and half-time
 * scores and corners.
 */
public class DataScheduleBean {
    private String day;
    private String hour;
    private String home_name;
    private String away_name;
    private int home_scores_total;
    private int away_scores_total;
    private int home_scores_halftime;
    private int away_scores_halftime;
    /**
     * Corner counts; the field name is the JSON key, so its spelling must stay as the server sends
     * it.
     */
    private int home_corner_licks;
    private int away_corner_licks;

    public String getDay() {
        return day;
    }

    public String getHour() {
        return hour;
    }

    public String getHome_name() {
        return home_name;
    }

    public String getAway_name() {
        return away_name;
    }

    public int getHome_scores_total() {
        return home_scores_total;
    }

    public int getAway_scores_total() {
        return away_scores_total;
    }

    public int getHome_scores_halftime() {
        return home_scores_halftime;
    }

    public int getAway_scores_halftime() {
        return away_scores_halftime;
    }

    public int getHome_corner_licks() {
        return home_corner_licks;
    }

    public int getAway_corner_licks() {
        return away_corner_licks;
    }
}

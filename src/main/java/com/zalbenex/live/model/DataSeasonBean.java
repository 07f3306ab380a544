package com.zalbenex.live.model;

/**
 * One season of a competition: its id and the year label the season picker shows.
 */
public class DataSeasonBean {
    private int id;
    private String year;

    public int getId() {
        return id;
    }

    public String getYear() {
        return year;
    }
}

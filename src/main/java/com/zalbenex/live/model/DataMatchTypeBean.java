package com.zalbenex.live.model;

/**
 * One kind of match of a basketball season (regular season, play-offs...), the schedule filter.
 */
public class DataMatchTypeBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

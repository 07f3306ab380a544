package com.zalbenex.live.model;

/**
 * Each of the three names may be null on its own, so a display fallback must check each one.
 * sourceid reads 0 when never set.
 */
public class FootballLineupCoachBean {

    private String name_en;
    private String name_zh;
    private String name_zht;
    private int sourceid;

    public String getName_en() {
        return name_en;
    }

    public String getName_zh() {
        return name_zh;
    }

    public String getName_zht() {
        return name_zht;
    }

    public int getSourceid() {
        return sourceid;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public void setName_zht(String name_zht) {
        this.name_zht = name_zht;
    }

    public void setSourceid(int sourceid) {
        this.sourceid = sourceid;
    }

}

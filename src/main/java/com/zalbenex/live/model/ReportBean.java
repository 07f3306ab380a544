package com.zalbenex.live.model;

/**
 * One report reason, as api/report/classifyList ({@code ApiStores.getReportClassifyList}) answers
 * it: the id sent with a report and the name shown.
 */
public class ReportBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

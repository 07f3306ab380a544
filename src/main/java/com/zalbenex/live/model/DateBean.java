package com.zalbenex.live.model;

/**
 * One day of a match list's date strip: the text shown ("yyyy MM/dd"), the date sent with the
 * request ("yyyy-MM-dd"), its time and whether it is the selected day.
 */
public class DateBean {
    private String date;
    private String requestDate;
    private long timestamp;
    private boolean select;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * Holds one record of a user's daily-task check as a serializable object with a getter and setter
 * per field and no logic of its own. Every value is kept as a String, including the counts,
 * progress bounds and times. Callers that compare or add these values must parse them first and
 * handle null or non-numeric text themselves. Instances made with the default constructor start
 * with every field null. Each field carries a c annotation whose lower-case key, such as "lz_num"
 * or "progress_start", is spelled differently from the Java field name.
 */
package com.zalbenex.live.model.dailytask;

import e.d.b.x.c;

import java.io.Serializable;

public class DailyCheckBean implements Serializable {

    /**
     * Nine of these annotation keys also appear on DailyTaskUserBean: progress, progress_end,
     * progress_start, progress_status, progress_type, tid, time, type and uid.
     */
    @c("date")
    private String date;
    @c("id")
    private String id;
    @c("lz_num")
    private String lzNum;
    @c("progress")
    private String progress;
    @c("progress_end")
    private String progressEnd;
    @c("progress_start")
    private String progressStart;
    @c("progress_status")
    private String progressStatus;
    @c("progress_type")
    private String progressType;
    @c("tid")
    private String tId;
    @c("time")
    private String time;
    @c("type")
    private String type;
    @c("uid")
    private String uId;
    @c("withdraw")
    private String withdraw;

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getLzNum() {
        return lzNum;
    }

    public String getProgress() {
        return progress;
    }

    public String getProgressEnd() {
        return progressEnd;
    }

    public String getProgressStart() {
        return progressStart;
    }

    public String getProgressStatus() {
        return progressStatus;
    }

    public String getProgressType() {
        return progressType;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getWithdraw() {
        return withdraw;
    }

    /**
     * The accessors for tId and uId keep the lower-case letter right after get and set (gettId,
     * settId, getuId, setuId), so calling code must use these exact spellings.
     */
    public String gettId() {
        return tId;
    }

    public String getuId() {
        return uId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLzNum(String lzNum) {
        this.lzNum = lzNum;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setProgressEnd(String progressEnd) {
        this.progressEnd = progressEnd;
    }

    public void setProgressStart(String progressStart) {
        this.progressStart = progressStart;
    }

    public void setProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
    }

    public void setProgressType(String progressType) {
        this.progressType = progressType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public void settId(String tId) {
        this.tId = tId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }
}

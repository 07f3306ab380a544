/*
 * Carries one user's progress on a daily task as a serializable object with only getters and
 * setters. It keeps every value as a String, including the progress bounds. Its progress_str field
 * is the only key in the three daily-task classes that neither of the other two holds.
 */
package com.zalbenex.live.model.dailytask;

import e.d.b.x.c;

import java.io.Serializable;

public class DailyTaskUserBean implements Serializable {
    @c("progress")
    private String progress;
    @c("progress_end")
    private String progressEnd;
    @c("progress_start")
    private String progressStart;
    @c("progress_status")
    private String progressStatus;
    /**
     * progressStr is a separate field from progress, and nothing here keeps the two in step. Code
     * that updates one must set the other itself.
     */
    @c("progress_str")
    private String progressStr;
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

    public String getProgressStr() {
        return progressStr;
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

    /**
     * The accessors for tId and uId keep the lower-case letter after get and set, so callers must
     * use gettId, settId, getuId and setuId as spelled.
     */
    public String gettId() {
        return tId;
    }

    public String getuId() {
        return uId;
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

    public void setProgressStr(String progressStr) {
        this.progressStr = progressStr;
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

    public void settId(String tId) {
        this.tId = tId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }
}

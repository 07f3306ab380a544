package app.progress.model;

import java.io.Serializable;

import t7.c_2;

/**
 * This record has only getters, and nothing here assigns a field, so each field stays 0 or null
 * unless it is filled from outside.
 */
public class ProgressRecord implements Serializable {
    @c_2("date")
    private String date;
    @c_2("id")
    private int id;
    @c_2("lz_num")
    private int lzNum;
    @c_2("progress")
    private int progress;
    @c_2("progress_end")
    private int progressEnd;
    @c_2("progress_start")
    private int progressStart;
    @c_2("progress_status")
    private int progressStatus;//任务状态
    @c_2("progress_type")
    private int progressType;
    @c_2("tid")
    private int tid;
    @c_2("type")
    private int type;
    /**
     * time is a long here but an int in ProgressUser. Converting between them needs a narrowing
     * cast that truncates values beyond the int range.
     */
    @c_2("time")
    private long time;
    @c_2("uid")
    private int uid;
    @c_2("withdraw")
    private int withdraw;

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public int getLzNum() {
        return lzNum;
    }

    public int getProgress() {
        return progress;
    }

    public int getProgressEnd() {
        return progressEnd;
    }

    public int getProgressStart() {
        return progressStart;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public int getProgressType() {
        return progressType;
    }

    public int getTid() {
        return tid;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getWithdraw() {
        return withdraw;
    }
}

package app.progress.model;

import java.io.Serializable;

import t7.c_2;

/**
 * This class has only getters. It is held by TaskItem under user and is Serializable so TaskItem
 * can be serialized.
 */
public class ProgressUser implements Serializable {

    @c_2("progress")
    private int progress;//任务值
    @c_2("progress_end")
    private int progressEnd;
    @c_2("progress_start")
    private int progressStart;
    @c_2("progress_status")
    private int progressStatus;//任务状态
    /**
     * progressStr sits beside the int progress, and nothing here keeps the two consistent.
     */
    @c_2("progress_str")
    private String progressStr;
    @c_2("progress_type")
    private int progressType;//任务类型
    @c_2("tid")
    private int tid;
    /**
     * This is an int here but a long in ProgressRecord.time.
     */
    @c_2("time")
    private int time;
    @c_2("type")
    private int type;
    @c_2("uid")
    private int uid;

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

    public String getProgressStr() {
        return progressStr;
    }

    public int getProgressType() {
        return progressType;
    }

    public int getTid() {
        return tid;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }
}

/*
 * Per-user progress on a task, deserialized by Gson and carried inside TaskItem under its user
 * key. All fields are read-only after parsing. Absent keys default to 0 or null.
 */
package app.progress.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ProgressUser implements Serializable {

    @SerializedName("progress")
    private int progress;//任务值
    @SerializedName("progress_end")
    private int progressEnd;
    @SerializedName("progress_start")
    private int progressStart;
    @SerializedName("progress_status")
    private int progressStatus;//任务状态
    /**
     * A text form sent next to the numeric progress fields; nothing here checks that the two
     * agree.
     */
    @SerializedName("progress_str")
    private String progressStr;
    @SerializedName("progress_type")
    private int progressType;//任务类型
    @SerializedName("tid")
    private int tid;
    /**
     * An int, so a time above 2147483647 will not fit, whereas ProgressRecord stores time as a
     * long.
     */
    @SerializedName("time")
    private int time;
    @SerializedName("type")
    private int type;
    @SerializedName("uid")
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

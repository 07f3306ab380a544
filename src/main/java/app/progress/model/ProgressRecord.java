/*
 * Read-only record for one progress entry, filled by Gson from JSON with keys named in the
 * SerializedName annotations. There are no setters, so values come only from deserialization. Keys
 * missing from the JSON leave numbers at 0 and strings at null. It is Serializable so it can
 * travel in an Intent or Bundle.
 */
package app.progress.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ProgressRecord implements Serializable {
    /**
     * Kept as the raw string from the JSON; nothing here parses it.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("id")
    private int id;
    /**
     * Maps the lz_num key; stored as an int here but as a String in TaskItem.
     */
    @SerializedName("lz_num")
    private int lzNum;
    @SerializedName("progress")
    private int progress;
    @SerializedName("progress_end")
    private int progressEnd;
    @SerializedName("progress_start")
    private int progressStart;
    @SerializedName("progress_status")
    private int progressStatus;//任务状态
    @SerializedName("progress_type")
    private int progressType;
    @SerializedName("tid")
    private int tid;
    @SerializedName("type")
    private int type;
    /**
     * Declared long, unlike ProgressUser's int time, so values beyond the 32-bit range deserialize
     * without overflow.
     */
    @SerializedName("time")
    private long time;
    @SerializedName("uid")
    private int uid;
    @SerializedName("withdraw")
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

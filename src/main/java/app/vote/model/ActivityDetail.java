/*
 * Gson model of one vote activity: id, name, image, description, a status code with its text,
 * bonus totals, and start and close timestamps. It also holds two lists of VoteRound read from the
 * vote and live_vote keys. Only bonusReceived and the visibility flag can change after parsing.
 */
package app.vote.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ActivityDetail {

    @SerializedName("id")
    private int activityId;
    @SerializedName("type")
    private int activityType;
    @SerializedName("name")
    private String activityName;
    @SerializedName("img_address")
    private String imageUrl;
    @SerializedName("status")
    private int statusCode;
    @SerializedName("description")
    private String description;
    @SerializedName("status_str")
    private String statusText;
    @SerializedName("vote")
    private List<VoteRound> voteList;
    @SerializedName("live_vote")
    private List<VoteRound> liveVoteList;
    @SerializedName("bonus")
    private double bonus;
    @SerializedName("bonus_received")
    private double bonusReceived;
    @SerializedName("bonus_max")
    private double bonusMax;
    /**
     * These timestamps are ints, while VoteRound uses long for its timestamps.
     */
    @SerializedName("start_timestamp")
    private int startTimestamp;
    @SerializedName("close_timestamp")
    private int closeTimestamp;

    /**
     * transient keeps Gson from reading or writing this flag. The class has an implicit no-arg
     * constructor, which Gson runs, so parsed instances start visible.
     */
    private transient boolean visible = true;

    public double getBonus() {
        return bonus;
    }

    public double getBonusMax() {
        return bonusMax;
    }

    public double getBonusReceived() {
        return bonusReceived;
    }

    public String getDescription() {
        return description;
    }

    public int getCloseTimestamp() {
        return closeTimestamp;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * A missing list yields a new empty list on each call, so anything added to the returned list
     * is not kept in the object; getVoteList behaves the same way.
     */
    public List<VoteRound> getLiveVoteList() {
        return liveVoteList == null ? new ArrayList<>() : liveVoteList;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getStartTimestamp() {
        return startTimestamp;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public List<VoteRound> getVoteList() {
        return voteList == null ? new ArrayList<>() : voteList;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setBonusReceived(double bonusReceived) {
        this.bonusReceived = bonusReceived;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

package app.vote.model;

import java.util.ArrayList;
import java.util.List;

import t7.c_2;

/**
 * Nested round lists are never handed out as null, but scalar fields keep their defaults when
 * absent.
 */
public class ActivityDetail {

    @c_2("id")
    private int activityId;
    @c_2("type")
    private int activityType;
    @c_2("name")
    private String activityName;
    @c_2("img_address")
    private String imageUrl;
    @c_2("status")
    private int statusCode;
    @c_2("description")
    private String description;
    @c_2("status_str")
    private String statusText;
    @c_2("vote")
    private List<VoteRound> voteList;
    @c_2("live_vote")
    private List<VoteRound> liveVoteList;
    @c_2("bonus")
    private double bonus;
    @c_2("bonus_received")
    private double bonusReceived;
    @c_2("bonus_max")
    private double bonusMax;
    /**
     * Activity timestamps are int here, while VoteRound stores its timestamps as long.
     */
    @c_2("start_timestamp")
    private int startTimestamp;
    @c_2("close_timestamp")
    private int closeTimestamp;

    /**
     * transient keeps this flag out of default serialization; it starts true until
     * setVisible(false) is called.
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
     * Never returns null. A missing list yields a fresh empty list, so adding to it does not
     * change this activity.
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

    /**
     * Apart from visibility, this is the only field callers can overwrite after loading.
     */
    public void setBonusReceived(double bonusReceived) {
        this.bonusReceived = bonusReceived;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

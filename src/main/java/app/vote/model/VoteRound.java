/*
 * Gson model of one vote round inside an activity. It holds ids, title, status, time strings and
 * long timestamps, rules text, a vote count, the options, the bonus tiers and the current bonus.
 * setBonus records how much the bonus last changed, and the option and rule getters never return
 * null.
 */
package app.vote.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoteRound {

    @SerializedName("id")
    private int roundId;
    @SerializedName("activity_id")
    private int activityId;
    @SerializedName("activity_bonus_id")
    private int activityBonusId;
    @SerializedName("title")
    private String title;
    @SerializedName("anchor_id")
    private int anchorId;
    @SerializedName("match_id")
    private int matchId;
    @SerializedName("status")
    private int statusCode;
    @SerializedName("log_id")
    private String logId;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("start_timestamp")
    private long startTimestamp;
    @SerializedName("end_timestamp")
    private long endTimestamp;
    @SerializedName("created_timestamp")
    private long createdTimestamp;
    @SerializedName("deleted_at")
    private String deletedAt;
    @SerializedName("rule")
    private String rule;
    @SerializedName("detail")
    private String detail;
    @SerializedName("vote_nums")
    private int voteNums;
    @SerializedName("options")
    private List<VoteOption> options;
    @SerializedName("bonus")
    private double bonus;
    @SerializedName("rules")
    private List<BonusRule> rules;
    @SerializedName("level")
    private int level;
    @SerializedName("countdown")
    private int countdown;

    @Expose
    private double bonusDelta;

    /**
     * Stores the change from the old bonus only when it is nonzero, so a repeated value keeps the
     * previous delta. Example: with bonus 10, setBonus(15) makes the delta 5; calling setBonus(15)
     * again leaves the delta at 5 and the bonus at 15.
     */
    public void setBonus(double bonus) {
        double delta = bonus - this.bonus;
        if (delta != 0) {
            this.bonusDelta = delta;
        }
        this.bonus = bonus;
    }

    public int getActivityId() {
        return activityId;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public double getBonus() {
        return bonus;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public double getBonusDelta() {
        return bonusDelta;
    }

    public String getDetail() {
        return detail;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public int getRoundId() {
        return roundId;
    }

    /**
     * A null list comes back as a new empty list on each call, so edits to it are not stored;
     * getRules works the same way.
     */
    public List<VoteOption> getOptions() {
        return options == null ? new ArrayList<>() : options;
    }

    public List<BonusRule> getRules() {
        return rules == null ? new ArrayList<>() : rules;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getTitle() {
        return title;
    }

    public int getVoteNums() {
        return voteNums;
    }

    public void setVoteNums(int voteNums) {
        this.voteNums = voteNums;
    }
}

package app.vote.model;

import java.util.ArrayList;
import java.util.List;

import t7.a_2;
import t7.c_2;

/**
 * Bonus, vote count and bonusDelta are the mutable parts; the list getters never return null.
 */
public class VoteRound {

    @c_2("id")
    private int roundId;
    @c_2("activity_id")
    private int activityId;
    @c_2("activity_bonus_id")
    private int activityBonusId;
    @c_2("title")
    private String title;
    @c_2("anchor_id")
    private int anchorId;
    @c_2("match_id")
    private int matchId;
    @c_2("status")
    private int statusCode;
    @c_2("log_id")
    private String logId;
    @c_2("start_time")
    private String startTime;
    @c_2("end_time")
    private String endTime;
    /**
     * Round timestamps are long, unlike the int timestamps on ActivityDetail.
     */
    @c_2("start_timestamp")
    private long startTimestamp;
    @c_2("end_timestamp")
    private long endTimestamp;
    @c_2("created_timestamp")
    private long createdTimestamp;
    @c_2("deleted_at")
    private String deletedAt;
    @c_2("rule")
    private String rule;
    @c_2("detail")
    private String detail;
    @c_2("vote_nums")
    private int voteNums;
    @c_2("options")
    private List<VoteOption> options;
    @c_2("bonus")
    private double bonus;
    @c_2("rules")
    private List<BonusRule> rules;
    @c_2("level")
    private int level;
    @c_2("countdown")
    private int countdown;

    /**
     * Last non-zero change applied through setBonus; it stays 0 until the bonus first moves.
     */
    @a_2
    private double bonusDelta;

    /**
     * The delta is only recorded when the bonus actually changes, so repeating a value keeps the
     * previous delta.
     */
    public void setBonus(double bonus) {
        // Example: bonus 10 set to 15 gives delta 5. Setting 15 again leaves delta at 5, and
        // setting 12 makes it -3.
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
     * A missing list yields a fresh empty list, so changes to the result are not kept on this
     * round.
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

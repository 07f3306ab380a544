/*
 * Gson model of a vote ticket with anchor, activity, vote and option ids and two counts, total_num
 * and num. getCompositeKey joins the activity, vote and option ids with dashes, so 3, 12 and 7
 * give 3-12-7.
 */
package app.vote.model;

import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class VoteTicket {

    @SerializedName("anchor_id")
    private int anchorId;
    @SerializedName("activity_id")
    private int activityId;
    @SerializedName("vote_id")
    private int voteId;
    @SerializedName("vote_option_id")
    private int voteOptionId;
    @SerializedName("total_num")
    private int totalNum;
    @SerializedName("num")
    private int num;

    private String format(int activityId, int voteId, int optionId) {
        // %d formats with the default locale, so the digits follow that locale's zero digit and
        // the key text can vary between devices.
        return String.format(Locale.getDefault(), "%d-%d-%d", activityId, voteId, optionId);
    }

    public int getActivityId() {
        return activityId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public String getCompositeKey() {
        return format(activityId, voteId, voteOptionId);
    }

    public int getNum() {
        return num;
    }

    public int getVoteOptionId() {
        return voteOptionId;
    }

    public int getVoteId() {
        return voteId;
    }
}

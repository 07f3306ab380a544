/*
 * Gson model of one vote record as shown to the user. It holds the title, the option the user
 * picked beside the correct option's name, in_bonus, and two status codes, each paired with a
 * server-supplied text. The fields are read-only after parsing.
 */
package app.vote.model;

import com.google.gson.annotations.SerializedName;

public class VoteDetail {

    @SerializedName("id")
    private int voteId;
    @SerializedName("no")
    private String voteNo;
    /**
     * created_at is kept as the raw string from JSON and is not parsed into a date.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("vote_options_id")
    private int voteOptionsId;
    /**
     * status and vote_status are separate codes; their display text comes from status_str and
     * vote_status_str rather than being derived here.
     */
    @SerializedName("status")
    private int statusCode;
    @SerializedName("title")
    private String title;
    @SerializedName("vote_status")
    private int voteStatus;
    @SerializedName("live_title")
    private String liveTitle;
    @SerializedName("user_option_name")
    private String userOptionName;
    @SerializedName("right_option_name")
    private String rightOptionName;
    @SerializedName("in_bonus")
    private double inBonus;
    @SerializedName("xing")
    private String xingLabel;
    @SerializedName("status_str")
    private String statusText;
    @SerializedName("vote_status_str")
    private String voteStatusText;

    public double getInBonus() {
        return inBonus;
    }

    public String getRightOptionName() {
        return rightOptionName;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTitle() {
        return title;
    }

    public String getUserOptionName() {
        return userOptionName;
    }

    public int getVoteStatus() {
        return voteStatus;
    }

    public String getVoteStatusText() {
        return voteStatusText;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getXingLabel() {
        return xingLabel;
    }
}

package app.vote.model;

import t7.c_2;

/**
 * Getters only. Numeric fields read 0 and strings null when the value is absent.
 */
public class VoteDetail {

    @c_2("id")
    private int voteId;
    @c_2("no")
    private String voteNo;
    @c_2("created_at")
    private String createdAt;
    @c_2("vote_options_id")
    private int voteOptionsId;
    /**
     * statusCode and voteStatus each have a matching display string in statusText and
     * voteStatusText.
     */
    @c_2("status")
    private int statusCode;
    @c_2("title")
    private String title;
    @c_2("vote_status")
    private int voteStatus;
    @c_2("live_title")
    private String liveTitle;
    @c_2("user_option_name")
    private String userOptionName;
    @c_2("right_option_name")
    private String rightOptionName;
    @c_2("in_bonus")
    private double inBonus;
    @c_2("xing")
    private String xingLabel;
    @c_2("status_str")
    private String statusText;
    @c_2("vote_status_str")
    private String voteStatusText;

    /**
     * inBonus is a double; callers format it themselves.
     */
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

    /**
     * Returned as the raw string; no date parsing happens here.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public String getXingLabel() {
        return xingLabel;
    }
}

/*
 * Gson model of one selectable option in a vote round, holding its ids, its name, a count under
 * option_nums and a log_id string. The count and the log id have setters, so callers can update
 * them in place after parsing.
 */
package app.vote.model;

import com.google.gson.annotations.SerializedName;

public class VoteOption {

    @SerializedName("id")
    private int optionId;
    @SerializedName("vote_id")
    private int voteId;
    @SerializedName("option_name")
    private String optionName;
    @SerializedName("is_right")
    private int isRight;
    @SerializedName("option_nums")
    private int optionNums;
    @SerializedName("log_id")
    private String logId;

    public int getOptionId() {
        return optionId;
    }

    public String getLogId() {
        return logId;
    }

    public String getOptionName() {
        return optionName;
    }

    public int getOptionNums() {
        return optionNums;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setOptionNums(int optionNums) {
        this.optionNums = optionNums;
    }
}

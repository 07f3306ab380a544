package app.vote.model;

import t7.c_2;

/**
 * optionNums and logId are the only fields callers can overwrite after loading.
 */
public class VoteOption {

    @c_2("id")
    private int optionId;
    @c_2("vote_id")
    private int voteId;
    @c_2("option_name")
    private String optionName;
    /**
     * isRight arrives as an int and has no getter here.
     */
    @c_2("is_right")
    private int isRight;
    @c_2("option_nums")
    private int optionNums;
    @c_2("log_id")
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

    /**
     * Lets callers attach a log id locally without a new response.
     */
    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setOptionNums(int optionNums) {
        this.optionNums = optionNums;
    }
}

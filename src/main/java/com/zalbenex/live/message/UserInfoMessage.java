package com.zalbenex.live.message;

/**
 * Who wrote a chat line, as its badge shows it: designation (title and colour index) or level.
 */
public class UserInfoMessage {

    private final String designationName;
    private final int designationIndex;
    private final int level;

    public UserInfoMessage(String designationName, int designationIndex, int level) {
        this.designationName = designationName;
        this.designationIndex = designationIndex;
        this.level = level;
    }

    public String getDesignationName() {
        return designationName;
    }

    public int getDesignationIndex() {
        return designationIndex;
    }

    public int getLevel() {
        return level;
    }
}

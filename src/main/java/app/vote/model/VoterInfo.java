package app.vote.model;

import t7.c_2;

/**
 * Getters only, and userId is a primitive, so an absent value reads as 0.
 */
public class VoterInfo {

    @c_2("vid")
    private String videoId;
    @c_2("user_name")
    private String userName;
    @c_2("user_id")
    private int userId;

    public String getUserName() {
        return userName;
    }

    public int getUserId() {
        return userId;
    }

    public String getVideoId() {
        return videoId;
    }
}

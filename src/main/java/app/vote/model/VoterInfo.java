/*
 * Gson model of one voter: the vid string as videoId, the user name and the numeric user id, each
 * read through a getter only.
 */
package app.vote.model;

import com.google.gson.annotations.SerializedName;

public class VoterInfo {

    @SerializedName("vid")
    private String videoId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_id")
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

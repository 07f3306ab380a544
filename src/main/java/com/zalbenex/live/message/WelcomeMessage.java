/*
 * Gson fills the room id, the newcomer's nickname and level from the frame's keys; without setters
 * the frame stays as parsed.
 */
package com.zalbenex.live.message;

import com.google.gson.annotations.SerializedName;

/**
 * A user of some level came into the room.
 */
public class WelcomeMessage extends BaseRoomMessage implements VideoIdentifiable {

    @SerializedName("vid")
    private String vid;

    @SerializedName("nickname")
    private String nickname;

    /**
     * Reads 0 when the frame has no "level" key.
     */
    @SerializedName("level")
    private int level;

    @Override
    public String getVid() {
        return vid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getLevel() {
        return level;
    }
}

/*
 * Gson fills both fields from the frame's "vid" and "userid" keys; neither has a setter, so the
 * frame stays as parsed.
 */
package com.zalbenex.live.message;

import com.google.gson.annotations.SerializedName;

/**
 * User "userid" was put out of room "vid".
 */
public class KickOutMessage extends BaseRoomMessage implements VideoIdentifiable {

    @SerializedName("vid")
    private String vid;

    @SerializedName("userid")
    private String userId;

    @Override
    public String getVid() {
        return vid;
    }

    public String getUserId() {
        return userId;
    }
}

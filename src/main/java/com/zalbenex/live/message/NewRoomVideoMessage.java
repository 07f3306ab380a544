/*
 * Maps a new-room video message; to meet VideoIdentifiable it takes its video id from the
 * "newRoomvid" JSON key instead of "vid".
 */
package com.zalbenex.live.message;

import com.google.gson.annotations.SerializedName;

public class NewRoomVideoMessage extends BaseRoomMessage implements VideoIdentifiable {

    @SerializedName("isVir")
    private int isVir;

    @SerializedName("data")
    private NewRoomVideoData data;

    @SerializedName("time")
    private String time;

    @SerializedName("newRoomvid")
    protected String newRoomVid;

    @SerializedName("room_type")
    private int roomType;

    /**
     * Returns null when the JSON carried no newRoomvid key.
     */
    @Override
    public String getVid() {
        return newRoomVid;

    }
    @SerializedName("seed")
    private String seed;

    @SerializedName("seedsy")
    private String seedsy;

}

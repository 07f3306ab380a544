package com.zalbenex.live.message;

import com.google.gson.annotations.SerializedName;

/**
 * The state of room "vid" changed; its chat reloads.
 */
public class RoomStatusMessage extends BaseRoomMessage implements VideoIdentifiable {

    @SerializedName("vid")
    private String vid;

    @SerializedName("room_type")
    private int roomType;

    @Override
    public String getVid() {
        return vid;
    }

    public int getRoomType() {
        return roomType;
    }
}

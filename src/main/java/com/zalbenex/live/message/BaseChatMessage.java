package com.zalbenex.live.message;

import com.google.gson.annotations.SerializedName;

/**
 * What every chat message carries: the room it belongs to, who sent it and when.
 */
public class BaseChatMessage implements VideoIdentifiable {

    @SerializedName("room_type")
    private int roomType;
    @SerializedName("vid")
    private String vid;
    @SerializedName("sender_name")
    private String senderName;
    @SerializedName("seed")
    private String seed;
    /** Creation time as the server writes it. */
    @SerializedName("creation_time")
    private String creationTime;
    /** Send time in milliseconds since the epoch. */
    @SerializedName("send_at_ms")
    private long sendAtMs;

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSeed() {
        return seed;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public void setSendAtMs(long sendAtMs) {
        this.sendAtMs = sendAtMs;
    }
}

/*
 * Reports a video's unread count and room type, exposing the "vid" key through getVid to meet
 * VideoIdentifiable.
 */
package com.zalbenex.live.message;

import com.google.gson.annotations.SerializedName;

public class UnreadVideoMessage extends BaseRoomMessage implements VideoIdentifiable {

    @SerializedName("vid")
    private String vid;

    @SerializedName("room_type")
    private int roomType;

    @SerializedName("unread_count")
    private int unreadCount;

    @Override
    public String getVid() {
        return vid;
    }
}

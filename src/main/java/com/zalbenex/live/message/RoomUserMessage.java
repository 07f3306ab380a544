/*
 * Maps a change in room membership. Here text and userid are parsed as numbers, and only room
 * type, text and user id are exposed through getters.
 */
package com.zalbenex.live.message;

import com.google.gson.annotations.SerializedName;

/***
 * 房间人员变动
 */
public class RoomUserMessage extends BaseRoomMessage {

    @SerializedName("method")
    private String method;

    @SerializedName("seed")
    private String seed;

    @SerializedName("weight")
    private String weight;

    @SerializedName("text")
    private int text;

    /**
     * An int here, whereas UserDataMessage reads the same userid key as a string.
     */
    @SerializedName("userid")
    private int userId;

    @SerializedName("name")
    private String name;

    @SerializedName("room_type")
    private int roomType;

    @SerializedName("seedsy")
    private String seedsy;
    @SerializedName("usertype")
    private int userType;

    public int getRoomType() {
        return roomType;
    }

    public int getText() {
        return text;
    }

    public int getUserId() {
        return userId;
    }
}

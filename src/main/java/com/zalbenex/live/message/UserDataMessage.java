/*
 * Maps a room message carrying a user id and a data payload kept as a raw string, with no
 * accessors.
 */
package com.zalbenex.live.message;

import com.google.gson.annotations.SerializedName;

public class UserDataMessage extends BaseRoomMessage {

    @SerializedName("data")
    private String data;

    @SerializedName("room_type")
    private int roomType;

    @SerializedName("userid")
    private String userId;
}

/*
 * Maps one JSON entry of the room's entry log onto fields by the key in each @SerializedName, so
 * renaming a Java field is harmless while changing an annotation value breaks the mapping. The
 * class has no setters, so only Gson parsing fills these values.
 */
package com.zalbenex.live.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a room's log of who came in, as api/chat/getLiveInRoomLog
 * ({@code ApiStores.getLiveInRoomLog}) answers it; the chat welcomes them one after another.
 */
public class SystemMessageRecord {

    /**
     * The user id is kept as the server's string and not as a number.
     */
    @SerializedName("user_id")
    private String userId;

    @SerializedName("sender_user_type")
    private int senderUserType;

    @SerializedName("sender_exp")
    private int senderExp;

    @SerializedName("sender_nickname")
    private String senderNickname;

    @SerializedName("designation")
    private String designation;

    /**
     * The colour arrives as a plain int.
     */
    @SerializedName("designation_color")
    private int designationColor;

    /**
     * The creation time stays the server's string; nothing here parses it.
     */
    @SerializedName("create_time")
    private String createTime;

    public String getUserId() {
        return userId;
    }

    public int getSenderUserType() {
        return senderUserType;
    }

    public int getSenderExp() {
        return senderExp;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public String getDesignation() {
        return designation;
    }

    public int getDesignationColor() {
        return designationColor;
    }

    public String getCreateTime() {
        return createTime;
    }
}

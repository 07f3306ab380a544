package com.zalbenex.live.model;

import com.google.gson.annotations.SerializedName;

/**
 * One followed live room, as api/live/attentionList ({@code ApiStores.getAttentionLiveList}) answers it.
 */
public class MyFollowBean {
    @SerializedName("anchor_id")
    private int anchorId;
    /** 1 while the anchor is live. */
    @SerializedName("status")
    private int status;
    @SerializedName("user_nickname")
    private String userNickname;
    @SerializedName("avatar")
    private String avatar;

    public int getAnchorId() {
        return anchorId;
    }

    public int getStatus() {
        return status;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getAvatar() {
        return avatar;
    }
}

package com.zalbenex.live.message;

import com.google.gson.annotations.SerializedName;

/**
 * A message a room manager deleted: the row of room "vid" with this message id, or with this
 * seed while it has no id yet.
 */
public class DeleteMessage extends BaseRoomMessage implements VideoIdentifiable {

    @SerializedName("vid")
    private String vid;

    @SerializedName("msg_id")
    private String msgId;

    @SerializedName("seed")
    private String seed;

    @Override
    public String getVid() {
        return vid;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getSeed() {
        return seed;
    }
}

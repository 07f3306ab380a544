package com.zalbenex.live.message;

import com.google.gson.annotations.SerializedName;

/**
 * A message taken back: every row of room "vid" with this message id goes.
 */
public class RecallMessage extends BaseRoomMessage implements VideoIdentifiable {

    @SerializedName("vid")
    private String vid;

    @SerializedName("msg_id")
    private String msgId;

    @Override
    public String getVid() {
        return vid;
    }

    public String getMsgId() {
        return msgId;
    }
}

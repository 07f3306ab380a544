package com.zalbenex.live.message;

import com.google.gson.annotations.SerializedName;

/**
 * A frame the IM connection receives: "action" names its kind, and ChatMessageHub picks the
 * message class and the listener method by it.
 */
public class BaseRoomMessage {

    @SerializedName("action")
    private String action;

    public String getAction() {
        return action;
    }
}

/*
 * Binds three keys of a push message to fields, mapping addtime_str to addtimeStr; the time comes
 * as a ready string and nothing here parses it.
 */
package com.zalbenex.live.model;

import com.google.gson.annotations.SerializedName;

/**
 * One push message, as api/push/getList ({@code ApiStores.getPushMessages}) answers it.
 */
public class MessageBean {
    @SerializedName("id")
    private int id;
    @SerializedName("content")
    private String content;
    @SerializedName("addtime_str")
    private String addtimeStr;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getAddtimeStr() {
        return addtimeStr;
    }
}

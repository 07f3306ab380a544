/*
 * Holds the text and creation_time of a ChatListBean's last message as two Strings; creation_time
 * is kept as given, not parsed into a date.
 */
package com.zalbenex.live.model;

public class ChatListLastMsgBean {
    private String text;
    private String creation_time;

    public String getCreation_time() {
        return creation_time;
    }

    public String getText() {
        return text;
    }

    public void setCreation_time(String creation_time) {
        this.creation_time = creation_time;
    }

    public void setText(String text) {
        this.text = text;
    }
}

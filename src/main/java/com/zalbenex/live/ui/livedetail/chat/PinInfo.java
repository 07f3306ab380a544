/*
 * Response model for a pin toggle, read from the JSON keys is_pin, vid, pin_time and updatetime.
 * ChatMessagePresenter copies its pinned flag and pin time onto the matching room.
 */
package com.zalbenex.live.ui.livedetail.chat;

import java.util.Objects;

import app.json.JsonField;

public class PinInfo {
    @JsonField("is_pin")
    private int pinned;
    @JsonField("vid")
    private String vid;
    @JsonField("pin_time")
    private int pinTime;
    @JsonField("updatetime")
    private long updateTime;

    public int getPinned() {
        return this.pinned;
    }

    public int getPinTime() {
        return this.pinTime;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public String getVid() {
        return this.vid;
    }

    public void setPinned(int pinned) {
        this.pinned = pinned;
    }

    public void setPinTime(int pinTime) {
        this.pinTime = pinTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    @Override
    public boolean equals(Object message) {
        if (message == this) {
            return true;
        }
        // Equal to itself, or to any ChatRoom2 whose vid equals this vid (two null vids also
        // match); all other objects are unequal.
        return !(message instanceof ChatRoom2) ? false : Objects.equals(this.getVid(), ((ChatRoom2) message).getVid());
    }
}

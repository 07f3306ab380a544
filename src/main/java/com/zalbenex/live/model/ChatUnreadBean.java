package com.zalbenex.live.model;

public class ChatUnreadBean {
    private String vid;
    private int room_type;
    /**
     * Unset ints read as 0, so a count of 0 cannot be told apart from one never set.
     */
    private int unread_count;


    public int getRoom_type() {
        return room_type;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public String getVid() {
        return vid;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

}

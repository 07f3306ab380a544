/*
 * Describes one entry of a conversation list: the room's vid, name and picture, its anchor id and
 * name, room type and mute values, an order key, an unread count and a nested ChatListLastMsgBean.
 * Accessors only read or write their fields, with no checks.
 */
package com.zalbenex.live.model;

public class ChatListBean {

    private String vid;
    private String name;
    private String pic;
    private String anchor_id;
    private String anchor_name;
    private int room_type;
    /**
     * last_msg stays null until setLast_msg is called, so a caller reading getLast_msg().getText()
     * must handle null first.
     */
    private ChatListLastMsgBean last_msg;
    private int room_mute;
    /**
     * order_key is stored as a String; if entries are ordered by it, String comparison puts "10"
     * before "9".
     */
    private String order_key;
    /**
     * The explicit 0 matches Java's int default; setUnread accepts any value, negatives included.
     */
    private int unread = 0;

    public String getAnchor_id() {
        return anchor_id;
    }

    public String getAnchor_name() {
        return anchor_name;
    }

    public ChatListLastMsgBean getLast_msg() {
        return last_msg;
    }

    public String getName() {
        return name;
    }

    public String getOrder_key() {
        return order_key;
    }

    public String getPic() {
        return pic;
    }

    public int getRoom_mute() {
        return room_mute;
    }

    public int getRoom_type() {
        return room_type;
    }

    public int getUnread() {
        return unread;
    }

    public String getVid() {
        return vid;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public void setAnchor_name(String anchor_name) {
        this.anchor_name = anchor_name;
    }

    public void setLast_msg(ChatListLastMsgBean last_msg) {
        this.last_msg = last_msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_key(String order_key) {
        this.order_key = order_key;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRoom_mute(int room_mute) {
        this.room_mute = room_mute;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}

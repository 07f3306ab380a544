/*
 * Gson fills these fields from the room list's JSON, each field's key given by its SerializedName.
 * The list fragment reads name, last message and unread count for a row, and room type, vid, name
 * and user id when a row opens as a ChatRoom.
 */
package com.zalbenex.live.ui.livedetail.chat;

import com.google.gson.annotations.SerializedName;
import com.zalbenex.live.message.ChatMessage2;

/**
 * One chat room of the room list (api/chat/getChatRoomList, {@code ApiStores.getChatRoomList}):
 * who it is with, its last message and its unread count.
 */
public class ChatRoom2 {

    /**
     * Becomes ChatRoom.roomType when the row is opened.
     */
    @SerializedName("room_type")
    private int roomType;
    /**
     * The room id; copied into ChatRoom.vid when opened.
     */
    @SerializedName("vid")
    private String vid;
    @SerializedName("anchor_id")
    private int anchorId;
    @SerializedName("last_msg_type")
    private int lastMsgType;
    /** Seconds since the epoch. */
    @SerializedName("last_msg_time")
    private long lastMsgTime;
    /**
     * Becomes ChatRoom.uid when the row is opened.
     */
    @SerializedName("user_id")
    private int userId;
    @SerializedName("name")
    private String name;
    @SerializedName("online")
    private int online;
    @SerializedName("room_mute")
    private int roomMute;
    @SerializedName("pic")
    private String pic;
    /**
     * Shown as the row's badge; at 0 the badge is hidden.
     */
    @SerializedName("unread")
    private int unread;
    /**
     * A nested JSON object parsed as ChatMessage2; when absent it stays null and the row shows an
     * empty last line.
     */
    @SerializedName("last_msg")
    private ChatMessage2 lastMsg;
    /**
     * Read from the integer key is_pin, not a boolean.
     */
    @SerializedName("is_pin")
    private int pinned;
    /** Seconds since the epoch; 0 while not pinned. */
    @SerializedName("pin_time")
    private int pinTime;
    /** Seconds since the epoch. */
    @SerializedName("updatetime")
    private long updateTime;

    public int getRoomType() {
        return roomType;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public long getLastMsgTime() {
        return lastMsgTime;
    }

    public int getUnread() {
        return unread;
    }

    public ChatMessage2 getLastMsg() {
        return lastMsg;
    }

    public int getPinned() {
        return pinned;
    }

    public void setPinned(int pinned) {
        this.pinned = pinned;
    }

    public int getPinTime() {
        return pinTime;
    }

    public void setPinTime(int pinTime) {
        this.pinTime = pinTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVid() {
        return vid;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public void setLastMsgType(int lastMsgType) {
        this.lastMsgType = lastMsgType;
    }

    public void setLastMsgTime(long lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setRoomMute(int roomMute) {
        this.roomMute = roomMute;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setLastMsg(ChatMessage2 lastMsg) {
        this.lastMsg = lastMsg;
    }
}

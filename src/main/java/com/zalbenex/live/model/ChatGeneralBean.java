/*
 * Represents one row for a multi-item RecyclerView adapter from the BaseRecyclerViewAdapterHelper
 * library: getItemType returns itemType, which that adapter uses to pick the layout for the row.
 * The other fields carry message text, sender, name, avatar, picture, experience text and a
 * timestamp, plus an isLoading flag, and all accessors are plain reads and writes.
 */
package com.zalbenex.live.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatGeneralBean implements MultiItemEntity {
    /**
     * The six constants 0 to 5 are the itemType values this class defines; setItemType stores any
     * int without checking it against them.
     */
    public static final int MSG = 0;//普通
    public static final int MSG_M = 1;//系统公告
    public static final int IMG = 2;//普通图片
    public static final int IMG_M = 3;//系统公告图片

    public static final int MSG_G = 4;//礼物

    public static final int MSG_L = 5;//会话列表

    /**
     * timestamp is a boxed Long, so it is null until set, and unboxing getTimestamp() into a long
     * would then throw NullPointerException.
     */
    private Long timestamp;
    private String text;
    private String msgType;
    private String sender;
    private String action;
    private String avatar;
    private String name;
    private int msgId;
    private String pic;
    private String senderExp;
    /**
     * Defaults to MSG (0), so a bean whose type is never set reports itself as a plain message
     * row.
     */
    private int itemType = MSG;//0  消息 ，1 系统消息
    private boolean isLoading = false;

    public String getAction() {
        return action;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderExp() {
        return senderExp;
    }

    public String getText() {
        return text;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSenderExp(String senderExp) {
        this.senderExp = senderExp;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}

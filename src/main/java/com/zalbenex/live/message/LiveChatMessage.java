/*
 * Represents a live-room chat message mapped from JSON by Gson, carrying sender, room, picture and
 * read-count data. Two messages are equal when they share a non-empty seed or a non-empty seedsy,
 * and hashCode follows that rule, so sets and list lookups treat such messages as one. Every
 * String getter turns null or empty into "". imagePath never returns null, so objectKey can strip
 * ".bnc" from it without a check.
 */
package com.zalbenex.live.message;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.imageload.ImageSource;

import java.util.Objects;

public class LiveChatMessage implements ImageSource {

    @SerializedName("action")
    private String action;

    @SerializedName("vid")
    private String vid;

    @SerializedName("type")
    private int type;

    @SerializedName("room_type")
    private int roomType;

    @SerializedName("text")
    private String text;

    @SerializedName("msg_type")
    private int msgType;

    @SerializedName("sender")
    private String sender;

    @SerializedName("sender_nickname")
    private String senderNickname;

    @SerializedName("msg_id")
    private String msgId;

    /**
     * One of the two identity keys used by equals and hashCode; seedsy is the other.
     */
    @SerializedName("seed")
    private String seed;

    @SerializedName("seedsy")
    private String seedsy;

    @SerializedName("time")
    private String time;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("pic")
    private String pic;

    @SerializedName("pic_bnc")
    private String picBnc;

    @SerializedName("sender_exp")
    private int senderExp;

    @SerializedName("designation")
    private String designation;

    @SerializedName("designation_color")
    private int designationColor;


    @SerializedName("title")
    private String title;


    @SerializedName("link")
    private String link;


    @SerializedName("user_id")
    private String userId;


    @SerializedName("sender_user_type")
    private int senderUserType;


    /**
     * Not consulted by equals, so a copy with an updated read count still equals the earlier
     * message.
     */
    @SerializedName("readed_count")
    private int readedCount;


    @SerializedName("welcome")
    private int welcome;


    public int getReadedCount() {
        return readedCount;
    }

    /**
     * Compares by key, not by content: the result is true when both messages carry the same
     * non-empty seed or the same non-empty seedsy. For example, seed "s1" with seedsy "" against
     * seed "s1" with seedsy "t2" is equal through seed. Two messages whose seeds and seedsys are
     * all empty are equal only if they are the same instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LiveChatMessage otherObj = (LiveChatMessage) obj;
        boolean seedFlag = false;
        boolean seedsyFlag = false;
        // The empty check on this side means an empty or null seed never counts as a match, even
        // when the other seed is also empty.
        if (!TextUtils.isEmpty(seed) && Objects.equals(seed, otherObj.seed)) {
            seedFlag = true;
        }
        if (!TextUtils.isEmpty(seedsy) && Objects.equals(seedsy, otherObj.seedsy)) {
            seedsyFlag = true;
        }
        return seedFlag || seedsyFlag;
    }

    @Override
    public int hashCode() {
        // Equality may rest on seed or on seedsy alone, so every message that has either shares
        // one hash; a message with neither equals only itself.
        if (TextUtils.isEmpty(seed) && TextUtils.isEmpty(seedsy)) {
            return super.hashCode();
        }
        // A constant hash puts all keyed messages in one hash bucket, so hashed collections fall
        // back to calling equals on each of them.
        return 0;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPicBnc(String picBnc) {
        this.picBnc = picBnc;
    }

    public void setReadedCount(int readedCount) {
        this.readedCount = readedCount;
    }

    /**
     * Changing seed or seedsy on a message already held in a hash-based collection can change its
     * hash and its equality, so set them before inserting.
     */
    public void setSeed(String seed) {
        this.seed = seed;
    }

    public void setSeedsy(String seedsy) {
        this.seedsy = seedsy;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSenderExp(int senderExp) {
        this.senderExp = senderExp;
    }

    public void setSenderNickname(String senderNickname) {
        this.senderNickname = senderNickname;
    }

    public void setSenderUserType(int senderUserType) {
        this.senderUserType = senderUserType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * Like every String getter in this class, this returns "" in place of null or empty, so
     * callers need no null check.
     */
    public String getAction() {
        return TextUtils.isEmpty(action) ? "" : action;
    }

    public String getAvatar() {
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    public String getDesignation() {
        return TextUtils.isEmpty(designation) ? "" : designation;
    }

    public int getDesignationColor() {
        return designationColor;
    }

    public String getLink() {
        return TextUtils.isEmpty(link) ? "" : link;
    }

    public String getMsgId() {
        return TextUtils.isEmpty(msgId) ? "" : msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getPic() {
        return TextUtils.isEmpty(pic) ? "" : pic;
    }

    /**
     * Tries picBnc, then pic, and returns "" when both are empty, so the result is never null.
     */
    @Override
    public String imagePath() {
        if (!TextUtils.isEmpty(picBnc)) {
            return picBnc;
        } else if (!TextUtils.isEmpty(pic)) {
            return pic;
        } else {
            return "";
        }
    }

    public String getSeed() {
        return TextUtils.isEmpty(seed)?"":seed;
    }

    public String getSender() {
        return TextUtils.isEmpty(sender)?"":sender;
    }

    public int getSenderExp() {
        return senderExp;
    }

    /**
     * Also trims, so "  Bob " gives "Bob" and a nickname of only spaces gives "".
     */
    public String getSenderNickname() {
        return TextUtils.isEmpty(senderNickname)?"": senderNickname.trim();
    }

    public int getSenderUserType() {
        return senderUserType;
    }

    /**
     * Works for any message because imagePath never returns null; "a.jpg.bnc" gives "a.jpg", and a
     * message with no picture gives "".
     */
    @Override
    public String objectKey() {
        return imagePath().replace(".bnc", "");
    }

    public String getText() {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    public String getTime() {
        return TextUtils.isEmpty(time) ? "" : time;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    public String getVid() {
        return TextUtils.isEmpty(vid) ? "" : vid;
    }

    public int getWelcome() {
        return welcome;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setDesignationColor(int designationColor) {
        this.designationColor = designationColor;
    }
}

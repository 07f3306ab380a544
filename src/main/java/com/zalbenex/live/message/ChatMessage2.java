/*
 * Holds one chat message that Gson fills from the JSON keys named in the @SerializedName
 * annotations, adding sender, picture, link, designation and experience fields to the base chat
 * message. As an ImageSource it reports an image path that prefers picBnc over pic, and a cache
 * key that is that path with ".bnc" removed. Only a handful of fields have setters, and several
 * have no accessor at all, so most values stay as parsed.
 */
package com.zalbenex.live.message;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.imageload.ImageSource;

public class ChatMessage2 extends BaseChatMessage implements ImageSource {
    @SerializedName("sender_exp_icon")
    private String senderExpIcon;
    @SerializedName("pic")
    private String pic;
    /**
     * imagePath uses this value in place of pic whenever it is non-empty.
     */
    @SerializedName("pic_bnc")
    private String picBnc;
    @SerializedName("link")
    private String link;
    @SerializedName("title")
    private String title;
    /**
     * Protected rather than private, so subclasses and other classes in this package can read the
     * flag without a getter.
     */
    @SerializedName("isVir")
    protected int isVir;
    @SerializedName("comment")
    private String comment;
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("text")
    private String text;
    @SerializedName("token")
    private String token;
    @SerializedName("msg_type")
    private int msgType;
    @SerializedName("sender")
    private String sender;
    @SerializedName("sender_user_type")
    private int senderUserType;
    @SerializedName("sender_nickname")
    private String senderNickname;
    @SerializedName("time")
    private String time;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("channel")
    private String channel;
    @SerializedName("has_tag")
    private int hasTag;
    @SerializedName("note")
    private String note;
    @SerializedName("designation")
    private String designation;
    @SerializedName("designation_color")
    private int designationColor;
    @SerializedName("readed_count")
    private int readedCount;
    @SerializedName("is_batch")
    private int isBatch;
    @SerializedName("action")
    private String action;
    @SerializedName("type")
    private int type;
    @SerializedName("seedsy")
    private String seedsy;
    @SerializedName("sender_total_exp")
    private int senderTotalExp;
    @SerializedName("sender_current_exp")
    private int senderCurrentExp;
    @SerializedName("sender_exp")
    private int senderExp;
    @SerializedName("sender_difference")
    private int senderDifference;

    /**
     * Getters in this class return fields exactly as parsed. A key absent from the JSON therefore
     * gives null for strings and 0 for ints, unlike LiveChatMessage, which turns null strings into
     * the empty string.
     */
    public String getTitle() {
        return title;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setDesignationColor(int designationColor) {
        this.designationColor = designationColor;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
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

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns picBnc when it is non-empty and otherwise pic, which may itself be null or empty;
     * for example picBnc "" and pic "a.jpg" give "a.jpg".
     */
    @Override
    public String imagePath() {
        return TextUtils.isEmpty(picBnc) ? pic : picBnc;
    }


    public String getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public String getDesignation() {
        return designation;
    }

    public int getDesignationColor() {
        return designationColor;
    }

    public int getIsVir() {
        return isVir;
    }

    /**
     * Builds the image cache key by removing every ".bnc" from imagePath, so "img/a.jpg.bnc"
     * becomes "img/a.jpg". It expects pic or picBnc to be set, because replace is called directly
     * on the path.
     */
    @Override
    public String objectKey() {
        return imagePath().replace(".bnc", "");
    }

    public String getLink() {
        return link;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getPic() {
        return pic;
    }

    public String getPicBnc() {
        return picBnc;
    }

    public String getSender() {
        return sender;
    }

    public int getSenderExp() {
        return senderExp;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public int getSenderUserType() {
        return senderUserType;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public int getIsBatch() {
        return isBatch;
    }

    public String getAction() {
        return action;
    }

    public int getType() {
        return type;
    }

    public String getSeedsy() {
        return seedsy;
    }
}

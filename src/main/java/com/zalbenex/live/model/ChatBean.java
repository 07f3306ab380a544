/*
 * Carries one chat message record as flat fields: the channel, title, text, an optional picture
 * and link, the sender's id, nickname, avatar and experience figures, plus the numeric msg_id and
 * fd. Each accessor only reads or writes its own field, with no checks or conversion, so String
 * fields stay null and int fields stay 0 until set. Serializable lets whole instances pass through
 * Java serialization, which works because every field is a String or an int.
 */
package com.zalbenex.live.model;

import java.io.Serializable;

public class ChatBean implements Serializable {
    private String channel;
    private String title;
    private String text;
    private String pic;
    private String type;
    private String time;
    private String vid;
    private String color;
    private String sender;
    private String link;
    /**
     * Field names keep their underscores, and each getter and setter repeats that spelling (for
     * example getChannel_code), so any code that finds accessors by name must use the same form.
     */
    private String channel_code;
    private String method;

    /**
     * sender_exp is a String while the three sender experience counters below are ints; nothing in
     * this class links them, so keeping them consistent is up to whoever fills the bean.
     */
    private String sender_exp;
    private String avatar;
    private String sender_nickname;
    private String msg_type;
    /**
     * msg_id and fd are ints here but Strings in ChatDelMsgBean, so matching the two needs a
     * conversion, e.g. Integer.parseInt on the String side, which throws NumberFormatException for
     * null or non-numeric text.
     */
    private int msg_id;
    private int fd;
    private int sender_total_exp;
    private int sender_current_exp;
    /**
     * sender_difference is stored as given; this class does not compute it from sender_total_exp
     * and sender_current_exp.
     */
    private int sender_difference;
    private String sender_exp_icon;

    public String getAvatar() {
        return avatar;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public String getColor() {
        return color;
    }

    public int getFd() {
        return fd;
    }

    public String getLink() {
        return link;
    }

    public String getMethod() {
        return method;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getPic() {
        return pic;
    }

    public String getSender() {
        return sender;
    }

    public int getSender_current_exp() {
        return sender_current_exp;
    }

    public int getSender_difference() {
        return sender_difference;
    }

    public String getSender_exp() {
        return sender_exp;
    }

    public String getSender_exp_icon() {
        return sender_exp_icon;
    }

    public String getSender_nickname() {
        return sender_nickname;
    }

    public int getSender_total_exp() {
        return sender_total_exp;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVid() {
        return vid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannel_code(String channel_code) {
        this.channel_code = channel_code;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFd(int fd) {
        this.fd = fd;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSender_current_exp(int sender_current_exp) {
        this.sender_current_exp = sender_current_exp;
    }

    public void setSender_difference(int sender_difference) {
        this.sender_difference = sender_difference;
    }

    public void setSender_exp(String sender_exp) {
        this.sender_exp = sender_exp;
    }

    public void setSender_exp_icon(String sender_exp_icon) {
        this.sender_exp_icon = sender_exp_icon;
    }

    public void setSender_nickname(String sender_nickname) {
        this.sender_nickname = sender_nickname;
    }

    public void setSender_total_exp(int sender_total_exp) {
        this.sender_total_exp = sender_total_exp;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}

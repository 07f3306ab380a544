package com.zalbenex.live.model;

/**
 * Mutable holder with no constructor logic or checks. All 22 fields start null and each setter
 * stores whatever it receives.
 */
public class ChatSendBean {
    private String text;
    private String fd;
    private String msg_type;
    private String action;
    private String server;
    private String method;
    private String sender;
    private String msg_id;
    private String vid;
    private String type;
    private String avatar;
    private String seed;
    /**
     * The experience values (sender_current_exp, sender_total_exp, sender_difference, sender_exp)
     * are Strings, so any arithmetic must parse them first. Integer.parseInt throws
     * NumberFormatException on null or non-numeric text. Nothing here keeps sender_difference
     * consistent with the other values.
     */
    private String sender_current_exp;
    private String sender_nickname;
    private String sender_total_exp;
    private String sender_exp_icon;
    private String sender_difference;
    private String sender_exp;
    private String channel;
    private String token;
    private String pic;
    /**
     * time is also a String with no enforced format, so sorting or comparing times needs parsing
     * by the caller.
     */
    private String time;




    public String getAction() {
        return action;
    }

    public String getFd() {
        return fd;
    }

    public String getMethod() {
        return method;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getSender() {
        return sender;
    }

    public String getServer() {
        return server;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getVid() {
        return vid;
    }

    public String getPic() {
        return pic;
    }

    public String getTime() {
        return time;
    }

    public String getSender_current_exp() {
        return sender_current_exp;
    }

    public String getSender_exp() {
        return sender_exp;
    }

    public String getSender_exp_icon() {
        return sender_exp_icon;
    }

    public String getSender_difference() {
        return sender_difference;
    }

    public String getSender_total_exp() {
        return sender_total_exp;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getChannel() {
        return channel;
    }

    public String getSeed() {
        return seed;
    }

    public String getSender_nickname() {
        return sender_nickname;
    }

    public String getToken() {
        return token;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setFd(String fd) {
        this.fd = fd;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSender_current_exp(String sender_current_exp) {
        this.sender_current_exp = sender_current_exp;
    }

    public void setSender_exp(String sender_exp) {
        this.sender_exp = sender_exp;
    }

    public void setSender_exp_icon(String sender_exp_icon) {
        this.sender_exp_icon = sender_exp_icon;
    }

    public void setSender_difference(String sender_difference) {
        this.sender_difference = sender_difference;
    }

    public void setSender_total_exp(String sender_total_exp) {
        this.sender_total_exp = sender_total_exp;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    public void setSender_nickname(String sender_nickname) {
        this.sender_nickname = sender_nickname;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

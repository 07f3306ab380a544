package com.zalbenex.live.model;

/**
 * Holder with no checks, and all fields start null. sender_exp is a String, so any numeric use
 * must parse it and handle null.
 */
public class ChatSystemBean {

    private String action;
    private String server;
    private String text;
    private String method;
    private String sender_exp;
    /**
     * userid and vid are independent Strings. Nothing here ties them together or validates either.
     */
    private String userid;

    private String fd;
    private String channel;
    private String vid;


    public String getAction() {
        return action;
    }

    public String getChannel() {
        return channel;
    }

    public String getFd() {
        return fd;
    }

    public String getMethod() {
        return method;
    }

    public String getSender_exp() {
        return sender_exp;
    }

    public String getServer() {
        return server;
    }

    public String getText() {
        return text;
    }

    public String getUserid() {
        return userid;
    }

    public String getVid() {
        return vid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFd(String fd) {
        this.fd = fd;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setSender_exp(String sender_exp) {
        this.sender_exp = sender_exp;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

}

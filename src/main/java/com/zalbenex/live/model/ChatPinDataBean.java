package com.zalbenex.live.model;

/**
 * Every field is a String that starts null. No setter validates, trims or converts, so color, type
 * and msg_type come back exactly as set and any parsing falls to the caller.
 */
public class ChatPinDataBean {

    private String color;
    private String text;
    private String method;
    private String vid;
    private String channel;
    private String sender;
    private String type;
    private String token;
    private String fd;
    /**
     * msg_type and type are separate fields with no link between them, so setting one leaves the
     * other unchanged.
     */
    private String msg_type;




    public String getChannel() {
        return channel;
    }

    public String getColor() {
        return color;
    }

    public String getFd() {
        return fd;
    }

    public String getMethod() {
        return method;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getVid() {
        return vid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFd(String fd) {
        this.fd = fd;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

}

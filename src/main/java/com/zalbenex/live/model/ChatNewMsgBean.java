package com.zalbenex.live.model;

/**
 * Plain holder with no checks: every field starts null, and each setter stores whatever it gets,
 * including null or empty strings.
 */
public class ChatNewMsgBean {

    private String text;
    private String fd;
    private String msg_type;
    private String newMsgRoomvid;
    private String action;
    private String server;
    private String method;
    private String msg_id;
    private String vid;
    /**
     * room_type is a String here but an int in ChatUnreadBean. Matching the two needs a conversion
     * that can fail on null or non-numeric text.
     */
    private String room_type;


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

    public String getNewMsgRoomvid() {
        return newMsgRoomvid;
    }

    public String getRoom_type() {
        return room_type;
    }

    public String getServer() {
        return server;
    }

    public String getText() {
        return text;
    }

    public String getVid() {
        return vid;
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

    public void setNewMsgRoomvid(String newMsgRoomvid) {
        this.newMsgRoomvid = newMsgRoomvid;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}

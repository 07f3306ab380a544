/*
 * Holds six String fields (server, action, method, vid, fd and msg_id), each with a plain getter
 * and setter; all start null and nothing is validated.
 */
package com.zalbenex.live.model;

public class ChatDelMsgBean {
    private String server;
    private String action;
    private String method;
    private String vid;
    /**
     * fd and msg_id are Strings here while ChatBean keeps them as ints, so comparing this bean
     * with a ChatBean needs a String to int conversion first.
     */
    private String fd;
    private String msg_id;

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

    public String getServer() {
        return server;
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

    public void setServer(String server) {
        this.server = server;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}

package com.zalbenex.live.model;

/**
 * Mutable holder with no validation. All fields start null and setters accept any value, so
 * callers must handle null from every getter.
 */
public class ChatPinBean {
    private String server;
    private String token;
    /**
     * data is kept as raw text. Nothing here parses it or checks it against pinType.
     */
    private String data;
    private String vid;
    private String method;
    private String fd;
    private String action;
    private String pin;
    private String msg_id;
    private String pinType;

    public String getPinType() {
        return pinType;
    }

    public void setPinType(String pinType) {
        this.pinType = pinType;
    }

    public String getAction() {
        return action;
    }

    public String getData() {
        return data;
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

    public String getPin() {
        return pin;
    }

    public String getServer() {
        return server;
    }

    public String getToken() {
        return token;
    }

    public String getVid() {
        return vid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(String data) {
        this.data = data;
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

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

}

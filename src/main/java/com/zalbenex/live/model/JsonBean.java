package com.zalbenex.live.model;

/**
 * The server's message on a call whose answer carries nothing else the screen reads.
 */
public class JsonBean {
    private final String msg;

    public JsonBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}

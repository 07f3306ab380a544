package com.zalbenex.live.model;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope every API answer comes in: code 0 means success, msg is the server's text and
 * data the payload.
 */
public class BaseResp<T> {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

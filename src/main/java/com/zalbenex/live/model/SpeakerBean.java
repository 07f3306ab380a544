package com.zalbenex.live.model;

import com.alibaba.fastjson.e_2;

/**
 * Plain holder with no validation; id and uid start at 0, and content, addtime and status start at
 * null until their setters run.
 */
public class SpeakerBean {
    private int id;
    private String content;
    private e_2 addtime;
    private e_2 status;
    private int uid;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setAddtime(e_2 addtime) {
        this.addtime = addtime;
    }

    public e_2 getAddtime() {
        return addtime;
    }

    public void setStatus(e_2 status) {
        this.status = status;
    }

    public e_2 getStatus() {
        return status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }
}

/*
 * Holds one speaker entry: numeric id and user id, text content, and addtime and status kept as
 * fastjson JSONObject values. Access is only through plain getters and setters.
 */
package com.zalbenex.live.model;

import com.alibaba.fastjson.JSONObject;

public class SpeakerBean {
    private int id;
    private String content;
    /**
     * Kept as an untyped JSON object, so readers pick out its inner fields themselves; it stays
     * null until set.
     */
    private JSONObject addtime;
    private JSONObject status;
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

    public void setAddtime(JSONObject addtime) {
        this.addtime = addtime;
    }

    public JSONObject getAddtime() {
        return addtime;
    }

    public void setStatus(JSONObject status) {
        this.status = status;
    }

    public JSONObject getStatus() {
        return status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }
}

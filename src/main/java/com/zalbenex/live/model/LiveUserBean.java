package com.zalbenex.live.model;

import java.io.Serializable;

/**
 * The anchor a screen acts for (a noble is opened in an anchor's room).
 */
public class LiveUserBean implements Serializable {
    private int uid;
    private String user_nickname;

    public int getUid() {
        return uid;
    }

    public String getUser_nickname() {
        return user_nickname;
    }
}

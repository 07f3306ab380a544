package com.zalbenex.live.model;

/**
 * One live room of a list, as api/li_stre/getLiveList ({@code ApiStores.getLiveList}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class LiveBean {
    private int id;
    private int uid;
    private String title;
    private String thumb;
    private String avatar;
    private String user_nickname;
    private int heat;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public int getHeat() {
        return heat;
    }
}

package com.zalbenex.live.model;

/**
 * One comment of a headline or moving, with its author and the caller's like of it.
 */
public class MovingBean {
    private int id;
    private String avatar;
    private String user_nickname;
    private String content;
    private String addtime;
    private int like;
    private int is_likes;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getIs_likes() {
        return is_likes;
    }

    public void setIs_likes(int is_likes) {
        this.is_likes = is_likes;
    }
}

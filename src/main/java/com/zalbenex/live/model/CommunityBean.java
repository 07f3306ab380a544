package com.zalbenex.live.model;

/**
 * A community post, or a comment on one: a moving with its author's uid, its own like count as
 * the feed counts it (likes) and the caller's favourite of it.
 */
public class CommunityBean extends MovingBean {
    private int uid;
    private int likes;
    private int is_favorites;

    public int getUid() {
        return uid;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getIs_favorites() {
        return is_favorites;
    }

    public void setIs_favorites(int is_favorites) {
        this.is_favorites = is_favorites;
    }
}

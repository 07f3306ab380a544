package com.zalbenex.live.model;

import java.util.List;

/**
 * An anchor's moving (feed post) or one comment on a headline, moving or community post: its
 * author, text, images or video, and the caller's like of it.
 */
public class MovingBean {
    private int id;
    private String avatar;
    private String user_nickname;
    private String content;
    private String addtime;
    private int like;
    private int is_likes;
    /** The number of replies. */
    private int comment;
    private int is_attention;
    /** 0: the post shows images (img); otherwise one video (video). */
    private int is_flie_type;
    private List<String> img;
    private List<VideoBean> video;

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

    public int getComment() {
        return comment;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public int getIs_flie_type() {
        return is_flie_type;
    }

    public List<String> getImg() {
        return img;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    /** One video of a post: its cover image and its address. */
    public static class VideoBean {
        private String img;
        private String video;

        public String getImg() {
            return img;
        }

        public String getVideo() {
            return video;
        }
    }
}

/*
 * Maps a headline's JSON onto fields, the list part through @SerializedName keys and the detail
 * part by field name. Only the like, favourite, attention and comment-like values have setters, so
 * they are the only ones a screen can change in place.
 */
package com.zalbenex.live.model;

import com.google.gson.annotations.SerializedName;

/**
 * One headline (news item), as api/search/headlines ({@code ApiStores.searchHeadlines}) answers it;
 * the headline comments of a user's space come in the same shape, with the commented headline in
 * circle_id.
 */
public class HeadlineBean {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    /**
     * The JSON key is thumb, so getImg returns that thumbnail; renaming the field is harmless
     * while the annotation stays.
     */
    @SerializedName("thumb")
    private String img;
    @SerializedName("comment_count")
    private int comment_count;
    @SerializedName("is_top")
    private int is_top;
    @SerializedName("content")
    private String content;
    @SerializedName("circle_id")
    private int circle_id;
    @SerializedName("comment_likes")
    private int comment_likes;
    @SerializedName("is_comment_likes")
    private int is_comment_likes;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getIs_top() {
        return is_top;
    }

    public String getContent() {
        return content;
    }

    public int getCircle_id() {
        return circle_id;
    }

    public int getComment_likes() {
        return comment_likes;
    }

    /**
     * comment_likes and is_comment_likes are set apart; a caller changing one must change the
     * other, or the count and flag drift out of step.
     */
    public void setComment_likes(int comment_likes) {
        this.comment_likes = comment_likes;
    }

    public int getIs_comment_likes() {
        return is_comment_likes;
    }

    public void setIs_comment_likes(int is_comment_likes) {
        this.is_comment_likes = is_comment_likes;
    }

    // Detail fields (api/headlines/getInfo): author, date and the caller's like/collect/follow state.
    private String avatar;
    private String user_nickname;
    private String addtime;
    /**
     * likes and is_likes belong to the headline itself, separate from comment_likes and
     * is_comment_likes above; the flags are plain ints with no boolean view here.
     */
    private int likes;
    private int is_likes;
    private int is_favorites;
    private int is_attention;
    /** The author's user id. */
    private int uid;

    public int getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getIs_likes() {
        return is_likes;
    }

    public void setIs_likes(int is_likes) {
        this.is_likes = is_likes;
    }

    public int getIs_favorites() {
        return is_favorites;
    }

    public void setIs_favorites(int is_favorites) {
        this.is_favorites = is_favorites;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }
}

/*
 * Gathers everything shown for one headline article: the article itself, the ones before and after
 * it, a recommended list and a paged comment list, each bound by Gson to the key named in its
 * SerializedName.
 */
package com.zalbenex.live.model;

import com.google.gson.annotations.SerializedName;

public class HeadlineInfo {
    // 新闻
    @SerializedName(value = "info")
    private HeadlineBean info;
    // 上一篇
    @SerializedName(value = "last")
    private HeadlineBean last;
    // 下一篇
    @SerializedName(value = "next")
    private HeadlineBean next;
    // 推荐
    @SerializedName(value = "recommend")
    private java.util.List<HeadlineBean> recommend;
    // 评论列表
    @SerializedName(value = "commentList")
    private Page<MovingBean> commentList;


    /**
     * Comments arrive as a Page of MovingBean rather than a plain list, so the paging data travels
     * with them; the value is null if the key is absent.
     */
    public Page<MovingBean> getCommentList() {
        return commentList;
    }

    public HeadlineBean getInfo() {
        return info;
    }

    /**
     * getLast and getNext return null when the response has no such key, so callers must check
     * before use.
     */
    public HeadlineBean getLast() {
        return last;
    }

    public HeadlineBean getNext() {
        return next;
    }

    public java.util.List<HeadlineBean> getRecommend() {
        return recommend;
    }

    public void setCommentList(
            Page<MovingBean> commentList) {
        this.commentList = commentList;
    }

    public void setInfo(HeadlineBean info) {
        this.info = info;
    }

    public void setLast(HeadlineBean last) {
        this.last = last;
    }

    public void setNext(HeadlineBean next) {
        this.next = next;
    }

    public void setRecommend(
            java.util.List<HeadlineBean> recommend) {
        this.recommend = recommend;
    }
}

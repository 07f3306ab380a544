/*
 * Bundles three lists of Channel from one response, each tied by Gson to a JSON key that differs
 * from its Java field name.
 */
package com.zalbenex.live.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 热门推荐：足球、篮球推荐和热门赛事。
 */
public class HotChannel {
    // 热门足球直播
    @SerializedName(value = "football")
    private List<Channel> footballChannelList;

    // 热门篮球直播
    @SerializedName(value = "basketball")
    private List<Channel> basketballChannelList;

    // 热门赛事
    @SerializedName(value = "hot_match")
    private List<Channel> hotMatchList;

    /**
     * Each getter returns the stored list itself, or null if its key was absent from the JSON, so
     * callers should check before iterating.
     */
    public List<Channel> getBasketballChannelList() {
        return basketballChannelList;
    }

    public List<Channel> getFootballChannelList() {
        return footballChannelList;
    }

    public List<Channel> getHotMatchList() {
        return hotMatchList;
    }

    public void setBasketballChannelList(
            List<Channel> basketballChannelList) {
        this.basketballChannelList = basketballChannelList;
    }

    public void setFootballChannelList(
            List<Channel> footballChannelList) {
        this.footballChannelList = footballChannelList;
    }

    /**
     * Setters store the caller's list by reference, without copying it.
     */
    public void setHotMatchList(List<Channel> hotMatchList) {
        this.hotMatchList = hotMatchList;
    }
}

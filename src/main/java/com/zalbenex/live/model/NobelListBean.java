package com.zalbenex.live.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One noble (guard) level: its price, renewal price and, on a user's own guard, the end time.
 */
public class NobelListBean implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    /** Price of the first purchase, in coins. */
    @SerializedName("coin")
    private int coin;
    /** Price of a renewal, in coins. */
    @SerializedName("renew_coin")
    private int renew_coin;
    /** Rank of the level; equal values mean the same level. */
    @SerializedName("list_order")
    private int list_order;
    /** End of the user's guard, in seconds since the epoch; 0 when none. */
    @SerializedName("endtime")
    private long endtime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getCoin() {
        return coin;
    }

    public int getRenew_coin() {
        return renew_coin;
    }

    public int getList_order() {
        return list_order;
    }

    public long getEndtime() {
        return endtime;
    }
}

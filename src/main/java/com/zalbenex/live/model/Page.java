package com.zalbenex.live.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a list: its items, the size of a page and the total number of items.
 */
public class Page<T> {

    @SerializedName("data")
    public List<T> data;
    @SerializedName("total")
    public int total;
    @SerializedName("per_page")
    public int per_page;
}

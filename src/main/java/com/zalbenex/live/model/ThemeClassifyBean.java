package com.zalbenex.live.model;

import com.google.gson.annotations.SerializedName;

/**
 * One headline category, as api/headlines/classification ({@code ApiStores.getHeadlineClassifications}) answers it: its id
 * (the cid of api/headlines/getList) and the name its tab shows.
 */
public class ThemeClassifyBean {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

/*
 * Holds one page of headlines plus a separate banner list, each bound by Gson to its
 * SerializedName key.
 */
package com.zalbenex.live.model;

import com.google.gson.annotations.SerializedName;

public class HeadlineList {
    // 轮播图
    @SerializedName(value = "banner")
    private java.util.List<HeadlineBean> banner;
    // 列表
    @SerializedName(value = "list")
    private Page<HeadlineBean> list;


    public java.util.List<HeadlineBean> getBanner() {
        return banner;
    }

    /**
     * Any paging data stays inside the Page wrapper; this returns the wrapper as stored.
     */
    public Page<HeadlineBean> getList() {
        return list;
    }

    public void setBanner(java.util.List<HeadlineBean> banner) {
        this.banner = banner;
    }

    public void setList(Page<HeadlineBean> list) {
        this.list = list;
    }
}

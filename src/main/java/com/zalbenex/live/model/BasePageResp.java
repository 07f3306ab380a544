package com.zalbenex.live.model;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of a paged answer: like {@link BaseResp}, plus the paging of the list in data.
 */
public class BasePageResp<T> {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;
    @SerializedName("page")
    private Page page;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public Page getPage() {
        return page;
    }

    /** Where the page in data sits in the whole list. */
    public static class Page {
        @SerializedName("current_page")
        public int current_page;
        @SerializedName("per_page")
        public int per_page;
        @SerializedName("total")
        public int total;
    }
}

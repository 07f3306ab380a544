package com.zalbenex.live.model;

import com.google.gson.annotations.SerializedName;

/**
 * One phone country code offered by the remote config ("CountryCode" list).
 */
public class CountryCodeBean {

    /** Dialling code without the plus sign, e.g. "86". */
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}

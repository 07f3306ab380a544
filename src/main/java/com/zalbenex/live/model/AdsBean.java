/*
 * Holds one advertisement entry parsed from JSON: ids, an image address, an advertising URL and an
 * svga_url value. It has plain getters and setters and no logic.
 */
package com.zalbenex.live.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable so it can travel through Java serialization; every field is a String, which is
 * serializable itself.
 */
public class AdsBean implements Serializable {
    @SerializedName("ad_id")
    private String adId;
    @SerializedName("advertising_url")
    private String advertisingUrl;
    @SerializedName("id")
    private String id;
    @SerializedName("img_address")
    private String imgAddress;
    @SerializedName("svga_url")
    private String svgaUrl;

    public String getAdId() {
        return adId;
    }

    public String getAdvertisingUrl() {
        return advertisingUrl;
    }

    public String getId() {
        return id;
    }

    public String getImgAddress() {
        return imgAddress;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdvertisingUrl(String advertisingUrl) {
        this.advertisingUrl = advertisingUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgAddress(String imgAddress) {
        this.imgAddress = imgAddress;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }
}

/*
 * Describes one banner parsed from JSON: title, images, link targets, parameters, status,
 * timestamps and a timer flag, each with a getter and setter. hashCode comes from the image URL
 * and falls back to the numeric id, so banners with the same image hash alike.
 */
package com.zalbenex.live.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BannerBean {

    @SerializedName("title")
    private String title;
    @SerializedName("img")
    private String img;
    @SerializedName("url")
    private String url;
    @SerializedName("type")
    private int type;
    @SerializedName("anchor_id")
    private int anchorId;
    @SerializedName("status")
    private int status;
    @SerializedName("android_url")
    private String androidUrl;
    @SerializedName("describe")
    private String describe;
    /**
     * The JSON key back_img maps to background and fore_img to foreground. These fields can
     * therefore be renamed without touching the JSON keys, as long as the annotations stay.
     */
    @SerializedName("back_img")
    private String background;
    @SerializedName("fore_img")
    private String foreground;
    @SerializedName("param_type")
    private int paramType;
    @SerializedName("param_id")
    private int paramId;
    /**
     * Both timestamps here are plain ints, unlike BalanceBean's string addtime.
     */
    @SerializedName("updatetime")
    private int updateTime;
    @SerializedName("addtime")
    private int addTime;
    @SerializedName("id")
    private int id;

    /**
     * Stays false unless the JSON or setTimer sets it.
     */
    @SerializedName("isTimer")
    private boolean isTimer = false;

    public int getAddTime() {
        return addTime;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getBackground() {
        return background;
    }

    public String getDescribe() {
        return describe;
    }

    public String getForeground() {
        return foreground;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getParamId() {
        return paramId;
    }

    public int getParamType() {
        return paramType;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Uses the image URL's hash when img is non-empty and the id otherwise; img "" with id 7 gives
     * 7, while img "a.png" gives "a.png".hashCode() whatever the id. equals is not overridden, so
     * hashed collections still keep distinct instances apart even when their hashes match.
     */
    @Override
    public int hashCode() {
        if (TextUtils.isEmpty(img)) {
            return id;
        }
        return img.hashCode();
    }

    public boolean isTimer() {
        return isTimer;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setForeground(String foreground) {
        this.foreground = foreground;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setParamId(int paramId) {
        this.paramId = paramId;
    }

    public void setParamType(int paramType) {
        this.paramType = paramType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The setter name drops the "is" prefix: setTimer writes isTimer.
     */
    public void setTimer(boolean timer) {
        isTimer = timer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

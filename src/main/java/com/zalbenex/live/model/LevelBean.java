/*
 * Describes one level entry, with its names, images, colour and linked gift, as a Serializable
 * bean whose fields Gson fills from the lowercase JSON keys named in SerializedName.
 */
package com.zalbenex.live.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Because every field is a String, the whole object can go through Java serialization with no
 * extra handling.
 */
public class LevelBean implements Serializable{

    /**
     * id and levelid are separate keys, so getId and getLevelId may return different values.
     */
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "levelid")
    private String levelId;
    @SerializedName(value = "levelname")
    private String levelName;
    @SerializedName(value = "thumb")
    private String thumb;
    @SerializedName(value = "thumb_mark")
    private String thumbMark;
    @SerializedName(value = "colour")
    private String colour;
    @SerializedName(value = "level_up")
    private String levelUp;
    /**
     * addtime and updatetime stay as raw strings; nothing here parses them as times or compares
     * them.
     */
    @SerializedName(value = "addtime")
    private String addTime;
    @SerializedName(value = "updatetime")
    private String updateTime;
    /**
     * gift_id and gift_num are strings even though they read as numbers. Gson turns a JSON number
     * into its text when it fills a String field, so either form in the payload ends up here.
     * Callers that need arithmetic must parse the value and handle a failed parse.
     */
    @SerializedName(value = "gift_id")
    private String giftId;
    @SerializedName(value = "gift_num")
    private String giftNum;
    @SerializedName(value = "bg")
    private String bg;

    public String getAddTime() {
        return addTime;
    }

    public String getBg() {
        return bg;
    }

    public String getColour() {
        return colour;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getId() {
        return id;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLevelUp() {
        return levelUp;
    }

    public String getThumb() {
        return thumb;
    }

    public String getThumbMark() {
        return thumbMark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLevelUp(String levelUp) {
        this.levelUp = levelUp;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setThumbMark(String thumbMark) {
        this.thumbMark = thumbMark;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

package com.zalbenex.live.model;

import java.io.Serializable;

import t7.c_2;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field makes copies serialized before the change fail to read back.
 */
public class LevelBean implements Serializable{

    /**
     * Every field is a String, including ids, counts and times. Compare them with equals and parse
     * them before doing arithmetic. A missing value stays null, not 0, so parsing giftNum or
     * levelUp needs a null check first.
     */
    @c_2(value = "id")
    private String id;
    @c_2(value = "levelid")
    private String levelId;
    @c_2(value = "levelname")
    private String levelName;
    @c_2(value = "thumb")
    private String thumb;
    @c_2(value = "thumb_mark")
    private String thumbMark;
    @c_2(value = "colour")
    private String colour;
    @c_2(value = "level_up")
    private String levelUp;
    @c_2(value = "addtime")
    private String addTime;
    @c_2(value = "updatetime")
    private String updateTime;
    @c_2(value = "gift_id")
    private String giftId;
    @c_2(value = "gift_num")
    private String giftNum;
    @c_2(value = "bg")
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

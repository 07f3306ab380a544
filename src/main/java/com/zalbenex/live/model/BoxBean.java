/*
 * Mutable holder for one gift entry: image and name strings plus integer id, count, status and
 * time, with a getter and setter per field and no validation.
 */
package com.zalbenex.live.model;

public class BoxBean {

    private String gift_img;
    private String gift_name;
    /**
     * The int fields default to 0 when never set, so 0 cannot be told apart from an absent value.
     */
    private int id;
    private int num;
    private int status;
    private int time;

    public String getGift_img() {
        return gift_img;
    }

    public String getGift_name() {
        return gift_name;
    }

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(int time) {
        this.time = time;
    }
}

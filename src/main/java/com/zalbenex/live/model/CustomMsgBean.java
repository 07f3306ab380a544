/*
 * Mutable container for one custom message: an int type alongside five optional payload beans for
 * colour, gift, broadcast info, nobel and normal content, each with a plain getter and setter.
 */
package com.zalbenex.live.model;

public class CustomMsgBean {

    private ColorMsgBean color;
    private GiftBean gift;
    private BroadcastMsgBean info;
    private NobelMsgBean nobel;
    private NormalMsgBean normal;
    /**
     * Nothing here links type to which payload is set, so readers must null-check each payload;
     * type is 0 until set.
     */
    private int type;

    public ColorMsgBean getColor() {
        return color;
    }

    public GiftBean getGift() {
        return gift;
    }

    public BroadcastMsgBean getInfo() {
        return info;
    }

    public NobelMsgBean getNobel() {
        return nobel;
    }

    public NormalMsgBean getNormal() {
        return normal;
    }

    public int getType() {
        return type;
    }

    public void setColor(ColorMsgBean color) {
        this.color = color;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public void setInfo(BroadcastMsgBean info) {
        this.info = info;
    }

    public void setNobel(NobelMsgBean nobel) {
        this.nobel = nobel;
    }

    public void setNormal(NormalMsgBean normal) {
        this.normal = normal;
    }

    public void setType(int type) {
        this.type = type;
    }
}

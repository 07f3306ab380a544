package com.zalbenex.live.model;

/**
 * One gift, as api/gift/getList ({@code ApiStores.getGiftList}) answers it: its name, icon, price
 * in coins (needcoin) and the SVGA animation (swf) played when it is sent.
 */
public class GiftBean {
    private int id;
    private String giftname;
    private String gifticon;
    private int needcoin;
    private String swf;

    public int getId() {
        return id;
    }

    public String getGiftname() {
        return giftname;
    }

    public String getGifticon() {
        return gifticon;
    }

    public int getNeedcoin() {
        return needcoin;
    }

    public String getSwf() {
        return swf;
    }
}

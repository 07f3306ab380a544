package com.zalbenex.live.model;

/**
 * One row of a room's ranking: who (nickname and avatar), the amount ranked by, and how the place
 * moved (order: 1 up, 2 down, anything else unchanged).
 */
public class RankingBean {
    private int uid;
    private String user_nickname;
    private String avatar;
    private String amount;
    private int order;

    public int getUid() {
        return uid;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAmount() {
        return amount;
    }

    public int getOrder() {
        return order;
    }
}

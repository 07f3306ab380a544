package com.zalbenex.live.model;

/**
 * One row of a user ranking: who, the figure ranked by (amount), whether the user is live and
 * whether the viewer follows them.
 */
public class RankingUserBean {
    private int uid;
    private String user_nickname;
    private String avatar;
    private String amount;
    private int is_live;
    private int is_watchlist;
    private String votestotal_icon;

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

    public int getIs_live() {
        return is_live;
    }

    public int getIs_watchlist() {
        return is_watchlist;
    }

    public void setIs_watchlist(int is_watchlist) {
        this.is_watchlist = is_watchlist;
    }

    public String getVotestotal_icon() {
        return votestotal_icon;
    }
}

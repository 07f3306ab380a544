/*
 * A plain mutable anchor record whose field names match their snake_case keys directly, with no
 * annotations and a getter and setter per field.
 */
package com.zalbenex.live.model;

public class LiveAnchorBean {

    private int id;
    private String user_nickname;
    private String avatar;
    private int match_id;
    /**
     * Heat is a String here, unlike the int heat in LiveAnchor, so moving a value between the two
     * needs a conversion.
     */
    private String heat;
    /**
     * Starts at 0 and changes only through setAttention.
     */
    private int attention;


    public int getAttention() {
        return attention;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHeat() {
        return heat;
    }

    public int getId() {
        return id;
    }

    public int getMatch_id() {
        return match_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}

/*
 * Holds one anchor's id, nickname, avatar, vid, heat, type, iszr and match id, each field tagged
 * with its JsonField key. toBean is the only way shown to fill an instance from a
 * MatchItem.MatchAnchor, and the getters are read-only, so the fields are set either by toBean or
 * by whatever reads the JsonField keys.
 */
package com.zalbenex.live.model;

import app.match4.MatchItem;

import app.json.JsonField;

public class LiveAnchor {

    @JsonField("id")
    private int id;
    @JsonField("user_nickname")
    private String userNickname;
    @JsonField("avatar")
    private String avatar;
    @JsonField("vid")
    private String vid;
    @JsonField("heat")
    private int heat;
    @JsonField("type")
    private int type;
    @JsonField("iszr")
    private int iszr;
    @JsonField("match_id")
    private int matchId;

    /**
     * Copies uid into id along with nickname, avatar and match id, so heat, type and iszr stay 0.
     * vid is set to an empty string rather than left null.
     */
    public static LiveAnchor toBean(MatchItem.MatchAnchor matchAnchor) {
        LiveAnchor liveAnchor = new LiveAnchor();
        liveAnchor.vid = "";
        liveAnchor.id = matchAnchor.uid;
        liveAnchor.userNickname = matchAnchor.userNickname;
        liveAnchor.avatar = matchAnchor.avatar;
        liveAnchor.matchId = matchAnchor.matchId;
        return liveAnchor;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getHeat() {
        return heat;
    }

    public int getId() {
        return id;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getType() {
        return type;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getVid() {
        return vid;
    }

    /**
     * The hash is the id alone, so anchors built from the same uid hash alike.
     */
    @Override
    public int hashCode() {
        return getId();
    }
}

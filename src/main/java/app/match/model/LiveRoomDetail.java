/*
 * Merges a live room's nested "info" object, its "userData" object and a top-level "vid" into one
 * flat set of getters. Each getter forwards to the matching nested object and returns a default
 * when that object was missing from the JSON: 0 for numbers, "" for strings and false for flags.
 * getGameId is the one exception and returns -1. getVid reads its own field and is not guarded, so
 * it yields null when the key is absent.
 */
package app.match.model;

public class LiveRoomDetail {
    /**
     * Null when the JSON has no "info" object; every room-level getter below checks for that
     * before forwarding.
     */
    @app.json.JsonField("info")
    private LiveRoomInfo liveInfo;

    /**
     * Null when "userData" is absent; the streamer-level getters check it separately from
     * liveInfo, so either part can be missing alone.
     */
    @app.json.JsonField("userData")
    private LiveUserInfo userInfo;

    @app.json.JsonField("vid")
    private String vid;

    public int getAttention() {
        return userInfo == null ? 0 : userInfo.getAttention();
    }

    public String getAvatar() {
        return userInfo == null ? "" : userInfo.getAvatar();
    }

    public String getAwayLogo() {
        return liveInfo == null ? "" : liveInfo.getAwayLogo();
    }

    public String getAwayName() {
        return liveInfo == null ? "" : liveInfo.getAwayName();
    }

    public int getGameId() {
        // A missing room gives -1, unlike the other int getters, which give 0; callers comparing
        // against 0 will not see this case.
        return liveInfo == null ? -1 : liveInfo.getGameId();
    }

    public int getHeat() {
        return userInfo == null ? 0 : userInfo.getHeat();
    }

    public String getHomeLogo() {
        return liveInfo == null ? "" : liveInfo.getHomeLogo();
    }

    public String getHomeName() {
        return liveInfo == null ? "" : liveInfo.getHomeName();
    }

    public int getId() {
        return liveInfo == null ? 0 : liveInfo.getId();
    }

    public int getIsAttention() {
        return userInfo == null ? 0 : userInfo.getIsAttention();
    }

    public int getIsLive() {
        return liveInfo == null ? 0 : liveInfo.getIsLive();
    }

    public int getMatchId() {
        return liveInfo == null ? 0 : liveInfo.getMatchId();
    }
    
    public int getType() {
        return liveInfo == null ? 0 : liveInfo.getType();
    }

    public String getPull() {
        return liveInfo == null ? "" : liveInfo.getPull();
    }

    public int getPullType() {
        return liveInfo == null ? 0 : liveInfo.getPullType();
    }

    public long getServerTime() {
        return liveInfo == null ? 0 : liveInfo.getServerTime();
    }

    public long getStartTime() {
        return liveInfo == null ? 0 : liveInfo.getStartTime();
    }

    public String getThumb() {
        return liveInfo == null ? "" : liveInfo.getThumb();
    }

    public String getTitle() {
        // The title comes from the user object, not from LiveRoomInfo, which also carries a
        // "title" field that is not read here.
        return userInfo == null ? "" : userInfo.getTitle();
    }

    public int getUserId() {
        return userInfo == null ? 0 : userInfo.getUserId();
    }

    public String getNickname() {
        return userInfo == null ? "" : userInfo.getNickname();
    }

    public boolean isRecord() {
        return liveInfo == null ? false : liveInfo.isRecord();
    }

    public boolean isZr() {
        return userInfo == null ? false : userInfo.isZr();
    }

    public String getVid() {
        // This is the top-level "vid", not the one nested inside "info".
        return vid;
    }
}

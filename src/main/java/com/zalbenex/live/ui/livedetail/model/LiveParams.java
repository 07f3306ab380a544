/*
 * Holds a live room's parameters as a Parcelable, keyed by a room id fixed at construction. Fields
 * start at Java defaults, then copyFrom fills most of them from a LiveRoomDetail and sets ready to
 * 1, while setters adjust single fields afterwards. writeToParcel and the Parcel constructor carry
 * every field, including coins and ready, so the object can pass between Android components and be
 * rebuilt with the same values.
 */
package com.zalbenex.live.ui.livedetail.model;

import android.os.Parcel;

import app.match.model.LiveRoomDetail;

/**
 * 直播间实体参数
 */
public class LiveParams implements ILiveRoom {

    /** 构造时初始化，不可变 */
    private final int roomId;

    private boolean enabled;

    private int status;

    private int mode;

    private String title;

    private String cover;

    private String url;

    private String nickname;

    private int width;

    private int height;

    private int quality;

    private int audioBitrate;

    private int fps;

    private int bitrate;

    private long startTime;

    private long endTime;

    private String chatUrl;

    private String pushUrl;

    private int layout;

    private String coverThumb;

    private String roomName;

    private String owner;

    private String shareUrl;

    private int price;

    /**
     * Not touched by copyFrom; only setCoins or unparceling change it, so it keeps its value
     * across syncs.
     */
    private int coins;

    /**
     * Stays 0 until copyFrom or setReady runs; copyFrom sets it to 1.
     */
    private int ready;

    /**
     * Only roomId is set; every other field keeps its default (null, 0 or false) until copyFrom or
     * a setter runs.
     */
    public LiveParams(int roomId) {
        super();
        this.roomId = roomId;
    }

    /** 从直播间详情同步配置参数 */
    public void copyFrom(LiveRoomDetail roomDetail) {
        // roomDetail must be non-null, since its getters are called directly. Field and getter
        // names do not line up; each field takes exactly the getter on its line, e.g. status gets
        // getId() and cover gets getTitle(), so read values by their source, not their field name.
        enabled = roomDetail.isZr();
        status = roomDetail.getId();
        mode = roomDetail.getUserId();
        title = roomDetail.getVid();
        cover = roomDetail.getTitle();
        url = roomDetail.getAvatar();
        nickname = roomDetail.getNickname();
        width = roomDetail.getAttention();
        height = roomDetail.getHeat();
        quality = roomDetail.getIsAttention();
        audioBitrate = roomDetail.getIsLive();
        fps = roomDetail.getType();
        bitrate = roomDetail.getMatchId();
        startTime = roomDetail.getStartTime();
        endTime = roomDetail.getServerTime();
        chatUrl = roomDetail.getThumb();
        pushUrl = roomDetail.getPull();
        layout = roomDetail.getPullType();
        coverThumb = roomDetail.getAwayLogo();
        roomName = roomDetail.getAwayName();
        owner = roomDetail.getHomeLogo();
        shareUrl = roomDetail.getHomeName();
        price = roomDetail.getGameId();

        // Set last, after every copied field, marking the object as filled from a detail; roomId
        // and coins are left as they were.
        ready = 1;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and types here must match the Parcel constructor exactly: Parcel values carry no
        // names, so inserting or swapping a field in only one list shifts every later field.
        dest.writeInt(this.roomId);
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeInt(this.status);
        dest.writeInt(this.mode);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.url);
        dest.writeString(this.nickname);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.quality);
        dest.writeInt(this.audioBitrate);
        dest.writeInt(this.fps);
        dest.writeInt(this.bitrate);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.chatUrl);
        dest.writeString(this.pushUrl);
        dest.writeInt(this.layout);
        dest.writeString(this.coverThumb);
        dest.writeString(this.roomName);
        dest.writeString(this.owner);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.price);
        dest.writeInt(this.coins);
        dest.writeInt(this.ready);
    }

    /**
     * Rebuilds the object by reading fields in writeToParcel's order; roomId is final and can only
     * be set here or in the public constructor.
     */
    protected LiveParams(Parcel in) {
        this.roomId = in.readInt();
        // Written as 1 or 0; any value other than 1 reads back as false.
        this.enabled = in.readInt() == 1;
        this.status = in.readInt();
        this.mode = in.readInt();
        this.title = in.readString();
        this.cover = in.readString();
        this.url = in.readString();
        this.nickname = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.quality = in.readInt();
        this.audioBitrate = in.readInt();
        this.fps = in.readInt();
        this.bitrate = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.chatUrl = in.readString();
        this.pushUrl = in.readString();
        this.layout = in.readInt();
        this.coverThumb = in.readString();
        this.roomName = in.readString();
        this.owner = in.readString();
        this.shareUrl = in.readString();
        this.price = in.readInt();
        this.coins = in.readInt();
        this.ready = in.readInt();
    }

    /**
     * Used by Android to rebuild LiveParams from a Parcel and to allocate typed arrays.
     */
    public static final Creator<LiveParams> CREATOR = new Creator<LiveParams>() {
        @Override
        public LiveParams createFromParcel(Parcel in) {
            return new LiveParams(in);
        }

        @Override
        public LiveParams[] newArray(int size) {
            return new LiveParams[size];
        }
    };

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getCover() {
        return cover;
    }

    public int getMode() {
        return mode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public int getCoins() {
        return coins;
    }

    public int getQuality() {
        return quality;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getRoomId() {
        return roomId;
    }

    /**
     * These setters change fields after a sync; a later copyFrom overwrites each of them except
     * coins, and resets ready to 1.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setReady(int ready) {
        this.ready = ready;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }


    public int getPrice() {
        return price;
    }

    public int getReady() {
        return ready;
    }

    public int getBitrate() {

        return bitrate;
    }

    public int getFps() {

        return fps;
    }

    public String getPushUrl() {

        return pushUrl;
    }

    public int getStatus() {

        return status;
    }

}

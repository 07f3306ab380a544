package app.usermanage;

import com.google.gson.annotations.SerializedName;

/**
 * One blocked or muted chat-room user, as api/chat_room_manager/getChatRoomUserBlock and
 * getChatRoomUserMute answer it. "muted" tells that a request to lift the block or mute is waiting
 * for approval; "operated" is set here once a request of this manager on the row went through.
 */
public class BlockedUser {
    @SerializedName("user_id")
    private String uid;
    @SerializedName("username")
    private String name;
    @SerializedName("level")
    private int level;
    @SerializedName("is_apply")
    private boolean muted;
    private transient boolean operated;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    /** The same name; the block list reads it under this one. */
    public String getNickname() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isOperated() {
        return operated;
    }

    public void setOperated(boolean operated) {
        this.operated = operated;
    }
}

package com.zalbenex.live.ui.livedetail.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chat room a screen opens: its type (0 public live room, 1 private anchor room, 2 assistant,
 * -2 anchor preview, 3 group), its id (vid), the name shown in the header, the anchor's user id,
 * how the chat bar shows (0 none, 1 wrapped, 2 action-bar high) and where it was opened from.
 */
public class ChatRoom implements Parcelable {

    public final int roomType;
    public final String vid;
    public final String name;
    public final int uid;
    public final int chatBarMode;
    public final int pmSourceType;
    public final String pmSourceTypeStr;

    public ChatRoom(int roomType, String vid, String name, int uid, int chatBarMode, int pmSourceType, String pmSourceTypeStr) {
        this.roomType = roomType;
        this.vid = vid;
        this.name = name;
        this.uid = uid;
        this.chatBarMode = chatBarMode;
        this.pmSourceType = pmSourceType;
        this.pmSourceTypeStr = pmSourceTypeStr;
    }

    protected ChatRoom(Parcel in) {
        roomType = in.readInt();
        vid = in.readString();
        name = in.readString();
        uid = in.readInt();
        chatBarMode = in.readInt();
        pmSourceType = in.readInt();
        pmSourceTypeStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(roomType);
        dest.writeString(vid);
        dest.writeString(name);
        dest.writeInt(uid);
        dest.writeInt(chatBarMode);
        dest.writeInt(pmSourceType);
        dest.writeString(pmSourceTypeStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatRoom> CREATOR = new Creator<ChatRoom>() {
        @Override
        public ChatRoom createFromParcel(Parcel in) {
            return new ChatRoom(in);
        }

        @Override
        public ChatRoom[] newArray(int size) {
            return new ChatRoom[size];
        }
    };
}

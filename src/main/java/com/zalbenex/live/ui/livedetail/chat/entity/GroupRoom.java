/*
 * A ChatRoom with an extra maxMembers int, parceled after the parent's fields and read back in
 * that same order.
 */
package com.zalbenex.live.ui.livedetail.chat.entity;

import android.os.Parcel;

/**
 * 群组房间
 */
public class GroupRoom extends ChatRoom {

    public final int maxMembers;

    public GroupRoom(int id, String name, String icon, int onlineCount, int enabled, String messageTag, int maxMembers) {
        // The given online count fills the parent's fifth argument while the fourth is fixed at 0,
        // the reverse of the anchor and global rooms.
        super(id, name, icon, 0, onlineCount, enabled, messageTag);
        this.maxMembers = maxMembers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.maxMembers);
    }

    protected GroupRoom(Parcel in) {
        super(in);
        // Must follow super(in) so the read order matches writeToParcel.
        this.maxMembers = in.readInt();
    }

    public static final Creator<GroupRoom> CREATOR = new Creator<GroupRoom>() {
        @Override
        public GroupRoom createFromParcel(Parcel in) {
            return new GroupRoom(in);
        }

        @Override
        public GroupRoom[] newArray(int size) {
            return new GroupRoom[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * A ChatRoom that also carries an int rank; it parcels the parent's fields first and the rank
 * after them, and reads them back in the same order.
 */
package com.zalbenex.live.ui.livedetail.chat.entity;

import android.os.Parcel;

public class AssistantRoom extends ChatRoom {

    public final int rank;

    public AssistantRoom(int id, String name, String icon, int onlineCount, int onlineCount1, int enabled, String messageTag, int rank) {
        super(id, name, icon, onlineCount, onlineCount1, enabled, messageTag);
        this.rank = rank;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The rank goes after the parent's fields, and the Parcel constructor reads it after
        // super(in), so both must keep this order.
        dest.writeInt(this.rank);
    }

    protected AssistantRoom(Parcel in) {
        super(in);
        this.rank = in.readInt();
    }

    public static final Creator<AssistantRoom> CREATOR = new Creator<AssistantRoom>() {
        @Override
        public AssistantRoom createFromParcel(Parcel in) {
            return new AssistantRoom(in);
        }

        @Override
        public AssistantRoom[] newArray(int size) {
            return new AssistantRoom[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

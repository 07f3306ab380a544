/*
 * A ChatRoom built from just an id, name and online count; it adds no fields, so parceling simply
 * delegates to the parent.
 */
package com.zalbenex.live.ui.livedetail.chat.entity;

import android.os.Parcel;

public class AnchorRoom extends ChatRoom {


    public AnchorRoom(int id, String name, int onlineCount) {
        // The other parent arguments are fixed: an empty string, 0, 1, and the count as text, so a
        // count of 42 also gives "42".
        super(id, name, "", onlineCount, 0, 1, String.valueOf(onlineCount));
    }

    protected AnchorRoom(Parcel in) {
        super(in);
    }


    public static final Creator<AnchorRoom> CREATOR = new Creator<AnchorRoom>() {
        @Override
        public AnchorRoom createFromParcel(Parcel in) {
            return new AnchorRoom(in);
        }

        @Override
        public AnchorRoom[] newArray(int size) {
            return new AnchorRoom[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}

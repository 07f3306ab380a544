/*
 * A ChatRoom made from an id, name and online count with no extra state; parceling delegates
 * wholly to the parent.
 */
package com.zalbenex.live.ui.livedetail.chat.entity;

import android.os.Parcel;

public class GlobalRoom extends ChatRoom {


    public GlobalRoom(int id, String name, int onlineCount) {
        // The other parent arguments are fixed: two empty strings and 0 for both int slots, unlike
        // AnchorRoom's 1 and count text.
        super(id, name, "", onlineCount, 0, 0, "");
    }

    protected GlobalRoom(Parcel in) {
        super(in);
    }

    public static final Creator<GlobalRoom> CREATOR = new Creator<GlobalRoom>() {
        @Override
        public GlobalRoom createFromParcel(Parcel in) {
            return new GlobalRoom(in);
        }

        @Override
        public GlobalRoom[] newArray(int size) {
            return new GlobalRoom[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}

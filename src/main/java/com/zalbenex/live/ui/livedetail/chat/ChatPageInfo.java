/*
 * Parcelable string holder with a fixed default of "0" and a current value that setValue changes
 * and resetValue puts back to the default. Both strings go through the parcel, so a restored copy
 * keeps its own default and value.
 */
package com.zalbenex.live.ui.livedetail.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatPageInfo implements Parcelable {
    public final String defaultValue;
    public String value;

    public ChatPageInfo() {
        this.defaultValue = "0";
        this.value = "0";
    }

    protected ChatPageInfo(Parcel in) {
        // Reads must follow the write order in writeToParcel, defaultValue then value, or the two
        // fields come back swapped.
        this.defaultValue = in.readString();
        this.value = in.readString();
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.defaultValue);
        dest.writeString(this.value);
    }

    public void resetValue() {
        this.value = defaultValue;
    }

    public static final Creator<ChatPageInfo> CREATOR = new Creator<ChatPageInfo>() {
        @Override
        public ChatPageInfo createFromParcel(Parcel source) {
            return new ChatPageInfo(source);
        }

        @Override
        public ChatPageInfo[] newArray(int size) {
            return new ChatPageInfo[size];
        }
    };
}

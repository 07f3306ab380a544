/*
 * Reports a video's read count along with seed, seedsy and room type. Only the "vid" key is
 * exposed, through getVid for VideoIdentifiable.
 */
package com.zalbenex.live.message;

import com.google.gson.annotations.SerializedName;

public class VideoReadMessage extends BaseRoomMessage implements VideoIdentifiable {

    @SerializedName("seedsy")
    private String seedsy;

    @SerializedName("seed")
    private String seed;

    @SerializedName("room_type")
    private int roomType;

    @SerializedName("readed_count")
    private int readedCount;


    @SerializedName("vid")
    private String vid;

    @Override
    public String getVid() {
        return vid;
    }
}

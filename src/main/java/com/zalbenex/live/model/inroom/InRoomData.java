package com.zalbenex.live.model.inroom;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The pinned content of a room, as api/chat/pin ({@code ApiStores.pinChatRoom}) answers it and a
 * pin frame of the IM connection carries it: type 0 is a pinned message ("pin_obj": text, title,
 * pic, link), type 1 a pinned notice ("pin_data" text with the links of "extra").
 */
public class InRoomData {

    @SerializedName("pin_type")
    private int pinType;

    @SerializedName("pin_data")
    private String pinData;

    @SerializedName("pin_obj")
    private JsonElement pinObj;

    @SerializedName("extra")
    private InRoomExtra extra;

    public int getPinType() {
        return pinType;
    }

    public void setPinType(int pinType) {
        this.pinType = pinType;
    }

    public String getPinData() {
        return pinData;
    }

    public void setPinData(String pinData) {
        this.pinData = pinData;
    }

    public JsonElement getPinObj() {
        return pinObj;
    }

    public void setPinObj(JsonElement pinObj) {
        this.pinObj = pinObj;
    }

    public InRoomExtra getExtra() {
        return extra;
    }

    public void setExtra(InRoomExtra extra) {
        this.extra = extra;
    }
}

/*
 * Holds a room pin message and converts it into InRoomData through buildRoomData. That method
 * reads the raw data and extra JSON strings differently depending on pinType.
 */
package com.zalbenex.live.message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zalbenex.live.model.inroom.InRoomData;
import com.zalbenex.live.model.inroom.InRoomExtra;

/****
 * 钉子消息
 */
public class PinMessage extends BaseChatMessage{


    @SerializedName("token")
    private String token;

    @SerializedName("pinType")
    private int pinType;

    @SerializedName("msg_id")
    private long msgId;

    @SerializedName("extra")
    private String extra;

    @SerializedName("pin")
    private int pin;

    public String getData() {
        return data;
    }

    @SerializedName("data")
    private String data;

    /**
     * For pinType 1, this parses extra into InRoomExtra and takes pinData from the "text" key of
     * data, so {"text":"hi"} gives "hi". For pinType 0, it parses data as a generic JsonElement
     * pin object. Any other pinType yields data with only its type set.
     */
    public InRoomData buildRoomData(){

        InRoomData roomData = new InRoomData();
        roomData.setPinType(pinType);

        Gson gson = GsonFactory.getSingletonGson();
        if(1 == pinType){
            InRoomExtra roomExtra = gson.fromJson(extra, InRoomExtra.class);
            // Preset to "" so pinData stays defined when data is empty or has no "text" key.
            roomData.setPinData("");
            JsonObject jsonObject = gson.fromJson(getData(), JsonObject.class);
            if(
                    jsonObject != null && jsonObject.get("text") != null){
                roomData.setPinData(jsonObject.get("text").getAsString());
            }
            roomData.setExtra(roomExtra);
        }
        if(0 == pinType){
            roomData.setPinObj(GsonFactory.getSingletonGson().fromJson(data,new TypeToken<com.google.gson.JsonElement>(){}));
            roomData.setPinType(pinType);
        }
        return roomData;
    }


}

/*
 * Maps a sender experience message on top of the base chat message: message type, user id, text,
 * channel, designation with its colour, a tag flag and four experience counters. It declares no
 * accessors, so reading these fields takes reflection of the kind Gson uses to fill them.
 */
package com.zalbenex.live.message;

import com.google.gson.annotations.SerializedName;

public class SenderExpMessage extends BaseChatMessage{

    @SerializedName("msg_type")
    private int msgType;

    @SerializedName("userid")
    private String userId;

    @SerializedName("text")
    private String text;

    @SerializedName("time")
    private String time;

    @SerializedName("channel")
    private String channel;

    @SerializedName("sender_exp_icon")
    private String senderExpIcon;

    @SerializedName("designation")
    private String designation;

    @SerializedName("designation_color")
    private int designationColor;

    @SerializedName("has_tag")
    private int hasTag;

    @SerializedName("sender_total_exp")
    private int senderTotalExp;

    @SerializedName("sender_current_exp")
    private int senderCurrentExp;

    @SerializedName("sender_exp")
    private int senderExp;

    @SerializedName("sender_difference")
    private int senderDifference;




}

/*
 * Gson record for one chat message as received in JSON, with each field bound to its key by
 * @SerializedName. Its only behaviour, toRoomMessage, turns the record into a ChatRoom2 room entry
 * whose last message is a ChatMessage2 built from the sender and content fields, so a single
 * message can be shown as a room summary.
 */
package com.zalbenex.live.ui.livedetail.chat;

import android.text.TextUtils;

import com.zalbenex.live.message.ChatMessage2;

import com.google.gson.annotations.SerializedName;

public class ChatMessage {

    /**
     * Milliseconds; toRoomMessage also derives the room's last-message time in seconds from this
     * value.
     */
    @SerializedName("time_ms")
    private long    timeMs;
    @SerializedName("user_nickname")
    private String  userNickname;
    @SerializedName("username")
    private String  username;
    @SerializedName("user_id")
    private int     userId;
    @SerializedName("vid")
    private String  vid;
    @SerializedName("room_type")
    private int     roomType;
    @SerializedName("sender")
    private int     sender;
    @SerializedName("sender_nickname")
    private String  senderNickname;
    @SerializedName("sender_user_type")
    private int     senderUserType;
    @SerializedName("designation")
    private String  designation;
    @SerializedName("designation_color")
    private int     designationColor;
    @SerializedName("sender_exp")
    private int     senderExp;
    @SerializedName("sender_exp_icon")
    private String  senderExpIcon;
    @SerializedName("sender_total_exp")
    private int     senderTotalExp;
    @SerializedName("sender_current_exp")
    private int     senderCurrentExp;
    @SerializedName("sender_difference")
    private int     senderDifference;
    @SerializedName("msg_type")
    private int     msgType;
    @SerializedName("msg_id")
    private long    msgId;
    @SerializedName("pic")
    private String  pic;
    @SerializedName("pic_bnc")
    private String  picBnc;
    @SerializedName("text")
    private String  text;
    @SerializedName("link")
    private String  link;
    @SerializedName("seed")
    private String  seed;
    @SerializedName("time")
    private String  time;
    @SerializedName("id")
    private int     id;
    @SerializedName("avatar")
    private String  avatar;
    @SerializedName("type")
    private int     type;
    @SerializedName("welcome")
    private int     welcome;
    @SerializedName("action")
    private String  action;
    @SerializedName("note")
    private String  note;
    @SerializedName("originalText")
    private String  originalText;
    @SerializedName("title")
    private String  title;

    /**
     * Returns null when vid is null or empty, so callers must handle that case; otherwise each
     * call builds new objects.
     */
    public ChatRoom2 toRoomMessage() {
        if (TextUtils.isEmpty(vid)) {
            return null;
        }
        ChatRoom2 roomMessage = new ChatRoom2();
        roomMessage.setRoomType(roomType);
        roomMessage.setVid(vid);
        // The anchor id, last message type, room mute and unread count are fixed at 0, and online
        // is fixed at 1, rather than read from the JSON.
        roomMessage.setAnchorId(0);
        roomMessage.setLastMsgType(0);
        // Integer division truncates: 1700000000999 ms becomes 1700000000 s, while setSendAtMs
        // below keeps the full milliseconds.
        roomMessage.setLastMsgTime(timeMs / 1000);
        roomMessage.setUserId(userId);
        roomMessage.setName(userNickname);
        roomMessage.setOnline(1);
        roomMessage.setRoomMute(0);
        // The room picture comes from the avatar field, while the message's own picture comes from
        // pic.
        roomMessage.setPic(avatar);
        roomMessage.setUnread(0);
        ChatMessage2 chatMessage = new ChatMessage2();
        chatMessage.setRoomType(roomType);
        chatMessage.setSenderName(senderNickname);
        // The numeric sender id becomes a decimal string, so 42 becomes "42".
        chatMessage.setSender(sender + "");
        chatMessage.setSeed(seed);
        chatMessage.setText(text);
        chatMessage.setVid(vid);
        chatMessage.setPic(pic);
        chatMessage.setCreationTime(time);
        chatMessage.setSendAtMs(timeMs);
        roomMessage.setLastMsg(chatMessage);
        return roomMessage;
    }
}

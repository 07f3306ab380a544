package com.zalbenex.live.ui.livedetail.chat;

import android.text.TextUtils;

import t7.c_2;

public class ChatMessage {

    @c_2("time_ms")
    private long    timeMs;
    @c_2("user_nickname")
    private String  userNickname;
    @c_2("username")
    private String  username;
    @c_2("user_id")
    private int     userId;
    @c_2("vid")
    private String  vid;
    @c_2("room_type")
    private int     roomType;
    @c_2("sender")
    private int     sender;
    @c_2("sender_nickname")
    private String  senderNickname;
    @c_2("sender_user_type")
    private int     senderUserType;
    @c_2("designation")
    private String  designation;
    @c_2("designation_color")
    private int     designationColor;
    @c_2("sender_exp")
    private int     senderExp;
    @c_2("sender_exp_icon")
    private String  senderExpIcon;
    @c_2("sender_total_exp")
    private int     senderTotalExp;
    @c_2("sender_current_exp")
    private int     senderCurrentExp;
    @c_2("sender_difference")
    private int     senderDifference;
    @c_2("msg_type")
    private int     msgType;
    @c_2("msg_id")
    private long    msgId;
    @c_2("pic")
    private String  pic;
    @c_2("pic_bnc")
    private String  picBnc;
    @c_2("text")
    private String  text;
    @c_2("link")
    private String  link;
    @c_2("seed")
    private String  seed;
    @c_2("time")
    private String  time;
    @c_2("id")
    private int     id;
    @c_2("avatar")
    private String  avatar;
    @c_2("type")
    private int     type;
    @c_2("welcome")
    private int     welcome;
    @c_2("action")
    private String  action;
    @c_2("note")
    private String  note;
    @c_2("originalText")
    private String  originalText;
    @c_2("title")
    private String  title;

    /**
     * Builds a room entry whose last message is this one. Returns null when vid is null or empty.
     */
    public ChatRoom2 toRoomMessage() {
        if (TextUtils.isEmpty(vid)) {
            return null;
        }
        ChatRoom2 roomMessage = new ChatRoom2();
        roomMessage.setRoomType(roomType);
        roomMessage.setVid(vid);
        // Anchor, last message type, mute and unread count are always set to 0 here, and online is
        // always set to 1.
        roomMessage.setAnchorId(0);
        roomMessage.setLastMsgType(0);
        // Milliseconds to seconds, truncated: 1699999 ms becomes 1699 s. The message below keeps
        // the full millisecond value.
        roomMessage.setLastMsgTime(timeMs / 1000);
        roomMessage.setUserId(userId);
        roomMessage.setName(userNickname);
        roomMessage.setOnline(1);
        roomMessage.setRoomMute(0);
        // The room picture is the avatar, while the nested message carries pic.
        roomMessage.setPic(avatar);
        roomMessage.setUnread(0);
        ChatMessage2 chatMessage = new ChatMessage2();
        chatMessage.setRoomType(roomType);
        chatMessage.setSenderName(senderNickname);
        // The int sender id becomes a string, e.g. 42 becomes "42".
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

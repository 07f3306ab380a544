package com.zalbenex.live.message;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

import app.core.SessionStore;

/**
 * One row of a room's chat list: the LiveChatMessage it shows, who the room's anchor is, and
 * whether the line is still being sent. The row kind (getItemType) follows from the message.
 */
public class ChatMessage implements MultiItemEntity {

    /** A system notice of the room. */
    public static final int TYPE_NOTICE = 1;
    /** A text line of someone else. */
    public static final int TYPE_TEXT = 4;
    /** A picture. */
    public static final int TYPE_IMAGE = 6;
    /** A text line of the current user. */
    public static final int TYPE_SELF_TEXT = 8;

    public static final int STATUS_SENT = 0;
    public static final int STATUS_FAILED = 16;
    public static final int STATUS_SENDING = 32;

    private LiveChatMessage liveMessage;
    private final int anchorUid;
    private String localId;
    private int status = STATUS_SENT;

    /** A row of a list with no anchor, such as a room's deleted lines. */
    public ChatMessage(LiveChatMessage liveMessage) {
        this(liveMessage, 0);
    }

    public ChatMessage(LiveChatMessage liveMessage, int anchorUid) {
        this.liveMessage = liveMessage;
        this.anchorUid = anchorUid;
    }

    public LiveChatMessage getLiveMessage() {
        return liveMessage;
    }

    public void setLiveMessage(LiveChatMessage liveMessage) {
        this.liveMessage = liveMessage;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSending() {
        return status == STATUS_SENDING;
    }

    public boolean isFailed() {
        return status == STATUS_FAILED;
    }

    @Override
    public int getItemType() {
        if (!TextUtils.isEmpty(liveMessage.getPic())) {
            return TYPE_IMAGE;
        }
        if (liveMessage.getMsgType() == 3 || isPrefixedNotice()) {
            return TYPE_NOTICE;
        }
        return isSelfMessage() ? TYPE_SELF_TEXT : TYPE_TEXT;
    }

    public boolean hasSender() {
        return !TextUtils.isEmpty(liveMessage.getSender());
    }

    public boolean isSelfMessage() {
        return hasSender() && Objects.equals(liveMessage.getSender(), SessionStore.getUid());
    }

    public boolean isAnchor() {
        return anchorUid > 0 && String.valueOf(anchorUid).equals(liveMessage.getSender());
    }

    public UserInfoMessage getUserInfo() {
        return new UserInfoMessage(liveMessage.getDesignation(), liveMessage.getDesignationColor(), liveMessage.getSenderExp());
    }

    public String getUserName() {
        return liveMessage.getSenderNickname();
    }

    /** A notice that starts with the message's own text, such as the welcome of a user. */
    public boolean isPrefixedNotice() {
        return "system".equals(liveMessage.getAction());
    }

    public String getNoticePrefix() {
        return liveMessage.getText();
    }

    /** A notice of something a user did (its action), naming what it was done to. */
    public boolean isActionNotice() {
        String action = liveMessage.getAction();
        return !TextUtils.isEmpty(action) && !"system".equals(action) && !"chat".equals(action);
    }

    public String getActionTarget() {
        return liveMessage.getTitle();
    }

    public boolean isChatMessage() {
        return !isPrefixedNotice() && !isActionNotice();
    }

    public boolean isBadgeHidden() {
        return !hasSender();
    }

    public String getContent() {
        return liveMessage.getText();
    }

    /** A link card starts on its own line below the name. */
    public boolean isLineBreakNeeded() {
        return !TextUtils.isEmpty(liveMessage.getLink());
    }

    public String getCopyText() {
        return liveMessage.getText();
    }

    /** The day of the message, "yyyy-MM-dd", from its time "yyyy-MM-dd HH:mm:ss". */
    public String getDateText() {
        String time = liveMessage.getTime();
        return time == null || time.length() < 10 ? time : time.substring(0, 10);
    }

    public void setTimeText(String time) {
        liveMessage.setTime(time);
    }

    public boolean matchesId(String msgId) {
        return !TextUtils.isEmpty(msgId) && msgId.equals(liveMessage.getMsgId());
    }

    public boolean matchesDelete(DeleteMessage message) {
        return matchesId(message.getMsgId())
                || !TextUtils.isEmpty(message.getSeed()) && message.getSeed().equals(liveMessage.getSeed());
    }

    /** The same line: a sent line and the server's copy of it share their seed. */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ChatMessage && liveMessage.equals(((ChatMessage) obj).liveMessage);
    }

    @Override
    public int hashCode() {
        return 0;
    }
}

/*
 * Holds one entry of the operation history list as Gson fills it from the server's JSON, with each
 * field bound to its snake_case key. It has getters and no setters, so its values come only from
 * deserialization.
 */
package com.zalbenex.live.ui.manager.history;

import com.google.gson.annotations.SerializedName;

public class ApprovalRecord {
    @com.google.gson.annotations.SerializedName("action")
    private String action;
    @com.google.gson.annotations.SerializedName("approval_comment")
    private String approvalComment;
    @com.google.gson.annotations.SerializedName("chat_room_name")
    private String chatRoomName;
    /**
     * Created and updated times are plain longs, so Gson leaves them at 0 when the key is missing
     * from the JSON.
     */
    @com.google.gson.annotations.SerializedName("created_at")
    private long createdAt;
    @com.google.gson.annotations.SerializedName("detail")
    private String detail;

    @com.google.gson.annotations.SerializedName("operate_user_id")
    private String operateUserId;

    /**
     * The status defaults to 0 when the key is absent, which a reader cannot tell apart from a
     * real status of 0.
     */
    @com.google.gson.annotations.SerializedName("status")
    private int status;

    @com.google.gson.annotations.SerializedName("updated_at")
    private long updatedAt;

    public String getAction() {
        return this.action;
    }

    public String getApprovalComment() {
        return this.approvalComment;
    }

    public String getChatRoomName() {
        return this.chatRoomName;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getOperateUserId() {
        return this.operateUserId;
    }

    public int getStatus() {
        return this.status;
    }

    public long getUpdatedAt() {
        return this.updatedAt;
    }
}

package com.zalbenex.live.ui.manager.history;

/**
 * A read-only row from the approval history; it has no setters.
 */
public class ApprovalRecord {
    @t7.c_2("action")
    private String action;
    @t7.c_2("approval_comment")
    private String approvalComment;
    @t7.c_2("chat_room_name")
    private String chatRoomName;
    @t7.c_2("created_at")
    private long createdAt;
    @t7.c_2("detail")
    private String detail;

    @t7.c_2("operate_user_id")
    private String operateUserId;

    @t7.c_2("status")
    private int status;

    @t7.c_2("updated_at")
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

package room;

import json.JsonKey;

public class ApprovalRecord {
    @JsonKey("action")
    private String action;
    @JsonKey("approval_comment")
    private String approvalComment;
    @JsonKey("created_at")
    private int createdAt;
    @JsonKey("current_node")
    private int currentNode;
    @JsonKey("detail")
    private String detail;
    @JsonKey("flow_id")
    private int flowId;
    @JsonKey("instance_id")
    private int instanceId;
    @JsonKey("status")
    private int status;
    @JsonKey("updated_at")
    private int updatedAt;
    @JsonKey("user_id")
    private String userId;
    @JsonKey("user_login")
    private String userLogin;
    @JsonKey("user_nickname")
    private String userNickname;

    /**
     * Left empty. Fields only get values through JSON binding.
     */
    public ApprovalRecord() {
    }

    public String getAction() {
        return this.action;
    }

    public String getApprovalComment() {
        return this.approvalComment;
    }

    public int getCreatedAt() {
        return this.createdAt;
    }

    public String getDetail() {
        return this.detail;
    }

    public int getInstanceId() {
        return this.instanceId;
    }

    public int getStatus() {
        return this.status;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserNickname() {
        return this.userNickname;
    }
}

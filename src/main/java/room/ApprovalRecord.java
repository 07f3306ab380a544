/*
 * Holds one approval record read from JSON. Each field is bound to the key named in its JsonField
 * annotation, and getters expose the action, comment, times, status, user and instance data.
 */
package room;

import app.json.JsonField;

public class ApprovalRecord {
    @JsonField("action")
    private String action;
    @JsonField("approval_comment")
    private String approvalComment;
    @JsonField("created_at")
    private int createdAt;
    @JsonField("current_node")
    private int currentNode;
    @JsonField("detail")
    private String detail;
    @JsonField("flow_id")
    private int flowId;
    @JsonField("instance_id")
    private int instanceId;
    @JsonField("status")
    private int status;
    @JsonField("updated_at")
    private int updatedAt;
    @JsonField("user_id")
    private String userId;
    @JsonField("user_login")
    private String userLogin;
    @JsonField("user_nickname")
    private String userNickname;

    /**
     * The empty constructor leaves strings null and ints 0. The class has no setters, so only the
     * JSON binding fills the fields.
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

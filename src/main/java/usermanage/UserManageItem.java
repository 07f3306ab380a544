/*
 * Holds one chat-room user as the list API returns it, with fields mapped from JSON keys. The
 * apply flags mark a block or mute already in force and drive the row tags. The toast flags also
 * come from JSON, but the fragment sets them after a successful action. Together with the
 * permissions, both kinds of flag decide whether the row dialog offers block and mute.
 */
package usermanage;

import app.json.JsonField;

public class UserManageItem {
    @JsonField("user_id")
    private String userId;
    
    @JsonField("username")
    private String username;
    
    @JsonField("level")
    private int level;
    
    @JsonField("block_apply")
    private boolean blockApply;
    
    @JsonField("mute_apply")
    private boolean muteApply;
    
    @JsonField("block_toast")
    private boolean blockToast;
    
    @JsonField("mute_toast")
    private boolean muteToast;
    
    public int getLevel() {
        return level;
    }
    
    public String getUserId() {
        return userId;
    }
    
    public String getUsername() {
        return username;
    }
    
    public boolean isBlockApply() {
        return blockApply;
    }
    
    public boolean isBlockToast() {
        return blockToast;
    }
    
    public boolean isMuteApply() {
        return muteApply;
    }
    
    public boolean isMuteToast() {
        return muteToast;
    }
    
    public void setBlockToast(boolean blockToast) {
        this.blockToast = blockToast;
    }
    
    public void setMuteToast(boolean muteToast) {
        this.muteToast = muteToast;
    }
}

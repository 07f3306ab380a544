package livechat;

import com.google.gson.annotations.SerializedName;

/**
 * One deleted chat line of a room, as api/chat_room_manager/getChatRoomUserDelete answers it:
 * who wrote it (id, name, level) and what it said.
 */
public class ChatRecord {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("username")
    private String username;
    @SerializedName("text")
    private String text;
    @SerializedName("level")
    private int level;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getText() {
        return text;
    }

    public int getLevel() {
        return level;
    }
}

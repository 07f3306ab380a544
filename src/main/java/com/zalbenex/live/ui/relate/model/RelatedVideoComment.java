/*
 * Holds one comment on a related video. It is filled from JSON through the JsonField key on each
 * field and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move all ten fields in one fixed order, and CREATOR is how the platform rebuilds an
 * instance from that stream. User name, avatar, level, comment id, text and timestamp have
 * setters, while the like, reply and unlike counts are only set through JSON or a parcel.
 */
package com.zalbenex.live.ui.relate.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonField;

public class RelatedVideoComment implements Parcelable {
    /**
     * Required by the Parcelable contract: the platform calls createFromParcel to rebuild a
     * comment and newArray to allocate a typed array of the given size.
     */
    public static final Creator<RelatedVideoComment> CREATOR = new Creator<RelatedVideoComment>() {

        @Override
        public RelatedVideoComment createFromParcel(Parcel source) {
            return new RelatedVideoComment(source);
        }

        @Override
        public RelatedVideoComment[] newArray(int size) {
            return new RelatedVideoComment[size];
        }
    };
    /**
     * Each JsonField value names the JSON key mapped to the field below it; for example, the key
     * comment fills content and comment_time_stamp fills timeStamp.
     */
    @JsonField(value = "user_id")
    private int userId;
    @JsonField(value = "user_name")
    private String userName;
    @JsonField(value = "user_head")
    private String userHead;
    @JsonField(value = "user_level")
    private int userLevel;
    @JsonField(value = "comment_id")
    private int commentId;
    @JsonField(value = "comment")
    private String content;
    @JsonField(value = "comment_time_stamp")
    private long timeStamp;
    @JsonField(value = "comment_like")
    private int likeCount;
    @JsonField(value = "comment_reply")
    private int replyCount;
    @JsonField(value = "comment_unlike")
    private int unlikeCount;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly. A Parcel
        // carries no field names, so adding, removing or reordering a field here without the same
        // change there shifts every later value.
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(userHead);
        dest.writeInt(userLevel);
        dest.writeInt(commentId);
        dest.writeString(content);
        dest.writeLong(timeStamp);
        dest.writeInt(likeCount);
        dest.writeInt(replyCount);
        dest.writeInt(unlikeCount);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; it is reached through CREATOR.
     */
    protected RelatedVideoComment(Parcel in) {
        userId = in.readInt();
        userName = in.readString();
        userHead = in.readString();
        userLevel = in.readInt();
        commentId = in.readInt();
        content = in.readString();
        timeStamp = in.readLong();
        likeCount = in.readInt();
        replyCount = in.readInt();
        unlikeCount = in.readInt();
    }


    public int getUserLevel() {
        return userLevel;
    }

    public String getUserName() {
        return userName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Leaves every int and long at 0 and every String at null until setters or the JSON mapping
     * fill them.
     */
    public RelatedVideoComment() {
    }

    public String getContent() {
        return content;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getUnlikeCount() {
        return unlikeCount;
    }

    public String getUserHead() {
        return userHead;
    }


}

package video;

import app.json.JsonField;

/**
 * One related video of an anchor, as api/anchor/relatedVideosV1 ({@code ApiStores.getRelatedVideos})
 * answers it: its cover and title, the anchor, and how often it was watched and commented.
 */
public class RelatedVideo {
    @JsonField("id")
    private int id;
    @JsonField("title")
    private String title;
    @JsonField("cover_url")
    private String coverUrl;
    @JsonField("anchor_name")
    private String anchorName;
    @JsonField("anchor_avatar")
    private String anchorAvatar;
    @JsonField("watch_count")
    private int watchCount;
    @JsonField("comment_count")
    private int commentCount;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public int getCommentCount() {
        return commentCount;
    }
}

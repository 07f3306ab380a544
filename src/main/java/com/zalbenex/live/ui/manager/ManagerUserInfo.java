/*
 * Serializable moderator profile that Gson maps from JSON. Permission strings gate the block,
 * delete and mute actions, and an anchor list says which rooms those permissions cover. Each check
 * returns false when its list is absent.
 */
package com.zalbenex.live.ui.manager;

import java.io.Serializable;
import java.util.List;

import app.json.JsonField;
import com.google.gson.annotations.SerializedName;

public class ManagerUserInfo implements Serializable {

    @SerializedName("permission")
    private List<String> permissions;

    @SerializedName("type")
    private int type;

    @SerializedName("uid")
    private String uid;

    @SerializedName("anchor_list")
    private List<String> anchorList;

    public boolean hasBlockPermission() {
        return permissions != null && permissions.contains("block");
    }

    public boolean hasDeletePermission() {
        return permissions != null && permissions.contains("delete");
    }

    public boolean hasMutePermission() {
        return permissions != null && permissions.contains("mute");
    }

    public int getType() {
        return type;
    }


    /**
     * "all" is a sentinel entry that hasAnchor does not consult: hasAnchor matches only the exact
     * id, so a list holding just "all" makes hasAnchor false.
     */
    public boolean hasAllAnchors() {
        return anchorList != null && anchorList.contains("all");
    }

    public boolean hasAnchor(String vid) {
        return anchorList != null && anchorList.contains(vid);
    }

    public boolean hasReplayAnchor() {
        return anchorList != null && anchorList.contains("replay");
    }

    public boolean hasRobotAnchor() {
        return anchorList != null && anchorList.contains("robot");
    }
}

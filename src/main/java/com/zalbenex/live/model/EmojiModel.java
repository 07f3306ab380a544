package com.zalbenex.live.model;

import com.google.gson.annotations.SerializedName;

/**
 * One GIF emoji of a group, as api/emoji/getList ({@code ApiStores.getEmojiList}) answers it: its
 * id, the thumbnail the panel shows and the GIF a chat line sends.
 */
public class EmojiModel {

    @SerializedName("id")
    private String id;

    @SerializedName("thumb")
    private String thumbUrl;

    @SerializedName("url")
    private String emojiUrl;

    public String getId() {
        return id;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getEmojiUrl() {
        return emojiUrl;
    }
}

package com.zalbenex.live.model;

import app.imageload.ImageSource;

/**
 * The thumbnail of a GIF emoji as an image source, cached under the emoji's id.
 */
public class EmojiThumbnailBNC implements ImageSource {

    private final EmojiModel emoji;

    public EmojiThumbnailBNC(EmojiModel emoji) {
        this.emoji = emoji;
    }

    @Override
    public String imagePath() {
        return emoji.getThumbUrl();
    }

    @Override
    public String objectKey() {
        return "emoji_" + emoji.getId();
    }
}

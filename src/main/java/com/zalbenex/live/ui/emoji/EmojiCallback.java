/*
 * Receives taps and long presses on GIF items from EmojiFragment.
 */
package com.zalbenex.live.ui.emoji;

import com.zalbenex.live.model.EmojiModel;

public interface EmojiCallback {
    void onGifLongClick(EmojiModel data);

    void onGifClick(EmojiModel data);
}

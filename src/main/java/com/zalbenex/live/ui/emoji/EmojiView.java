/*
 * Exposes the grid's column count, which the presenter uses for full-row spans.
 */
package com.zalbenex.live.ui.emoji;

import app.mvp.ListView2;

public interface EmojiView extends ListView2 {
    int getSpanCount();
}

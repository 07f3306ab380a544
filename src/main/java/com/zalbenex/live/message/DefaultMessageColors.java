package com.zalbenex.live.message;

import android.graphics.Color;

/**
 * Colours chat messages fall back to when the remote config sets none.
 */
public final class DefaultMessageColors {

    /** Text colour of a chat message without a configured colour. */
    public static final int DEFAULT_COLOR = Color.parseColor("#333333");

    private DefaultMessageColors() {
    }
}

/*
 * PlayerView subclass that debounces clicks: a click within 500 ms of the last recorded one is
 * consumed and ignored. A click while the attached player is not playing returns false without
 * running the default click handling.
 */
package com.zalbenex.live.widget.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.ui.PlayerView;

public class ExoPlayerView extends PlayerView {
    private long lastClickTime = 0;

    public ExoPlayerView(Context context) {
        super(context);
    }

    public ExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - lastClickTime;
        // Swallow clicks within 500 ms of the last accepted one
        if (elapsedTime < 500) {
            return true;
        }
        // The time is recorded before the playing check, so a click that returns false also starts
        // the 500 ms window. Example: a click at 1000 ms is recorded, one at 1300 ms is swallowed,
        // and one at 1600 ms passes.
        lastClickTime = System.currentTimeMillis();
        // If no player is attached, the click goes on to the default handling.
        if (getPlayer() != null && !getPlayer().isPlaying()) {
            return false;
        }
        return super.performClick();
    }
}

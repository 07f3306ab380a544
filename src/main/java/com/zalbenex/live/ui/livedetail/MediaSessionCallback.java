/*
 * Forwards media-session transport commands to the player given at construction: a pause request
 * calls pause() and a play request calls resume(), each after logging and after the base callback
 * runs.
 */
package com.zalbenex.live.ui.livedetail;

import android.support.v4.media.session.MediaSessionCompat;

import com.zalbenex.live.util.AppLog;
import com.zalbenex.live.widget.WidgetExoPlayer;

public class MediaSessionCallback extends MediaSessionCompat.Callback {
    private final WidgetExoPlayer player;

    public MediaSessionCallback(WidgetExoPlayer player) {
        this.player = player;
    }

    @Override
    public void onPause() {
        AppLog.debug("MediaSessionCallback", "onPause");
        super.onPause();
        // A null player is allowed, and the command is then only logged.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onPlay() {
        AppLog.debug("MediaSessionCallback", "onPlay");
        super.onPlay();
        if (player != null) {
            player.resume();
        }
    }
}

package com.zalbenex.live.custom.listener;

/**
 * Told when a player's own controls are shown (true) or hidden (false), so the screen around it
 * can show or hide its buttons with them.
 */
public interface VisibilityListener {
    void onChanged(Boolean visible);
}

package com.zalbenex.live.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * When the user last entered each chat room (by vid), so that the room list counts as unread only
 * what came after.
 */
public final class RoomStats {

    private static final Map<String, Long> enteredAtSeconds = new ConcurrentHashMap<>();

    private RoomStats() {
    }

    public static void markEntered(String vid) {
        enteredAtSeconds.put(vid, System.currentTimeMillis() / 1000L);
    }

    /** Seconds since the epoch of the last entry into the room, 0 if never. */
    public static long enteredAt(String vid) {
        Long seconds = vid == null ? null : enteredAtSeconds.get(vid);
        return seconds == null ? 0 : seconds;
    }
}

package com.zalbenex.live.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Unread counts of the room's chats, by chat room id (vid): the anchor's private room gets one
 * when a welcome message arrives unread, and entering a room reads its count.
 */
public final class MessageStats {

    private static final Map<String, Integer> unread = new HashMap<>();

    private MessageStats() {
    }

    /** Marks (or, with false, clears) an unread message in room vid. */
    public static synchronized void recordVid(boolean isUnread, String vid) {
        if (isUnread) {
            unread.merge(vid, 1, Integer::sum);
        } else {
            unread.remove(vid);
        }
    }

    /** The room vid was entered: its messages count as read. */
    public static synchronized void init(String vid) {
        unread.remove(vid);
    }

    /** Unread messages of every room. */
    public static synchronized int getUnreadCount() {
        int total = 0;
        for (int count : unread.values()) {
            total += count;
        }
        return total;
    }

    /** Unread messages of room vid. */
    public static synchronized int getBadgeCount(String vid) {
        Integer count = unread.get(vid);
        return count == null ? 0 : count;
    }

    /** The number a tab badge shows: counts above 99 show as 99 (the badge adds the "+"). */
    public static int formatBadge(int count) {
        return Math.min(Math.abs(count), 99);
    }
}

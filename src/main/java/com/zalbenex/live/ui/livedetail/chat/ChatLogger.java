/*
 * Static helpers that pass info and error text to the ChatMessageHub singleton, which is fetched
 * anew on each call.
 */
package com.zalbenex.live.ui.livedetail.chat;

import chat.ChatMessageHub;

public class ChatLogger {

    public static void logInfo(final String message) {
        ChatMessageHub.getInstance().logInfo(message);
    }

    public static void logError(final String message) {
        ChatMessageHub.getInstance().logError(message);
    }
}

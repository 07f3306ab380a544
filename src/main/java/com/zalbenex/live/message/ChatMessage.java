package com.zalbenex.live.message;

/**
 * One message of the chat connection, as {@code chat.MessageListener} receives it. The lists that
 * listen only react to a message arriving, so it holds no fields yet.
 */
public class ChatMessage {
}

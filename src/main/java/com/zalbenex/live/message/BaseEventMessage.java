package com.zalbenex.live.message;

/**
 * A room frame that reports an event rather than a chat line.
 */
public class BaseEventMessage extends BaseRoomMessage {
}

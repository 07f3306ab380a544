package com.zalbenex.live.model;

/**
 * One system message of a room, as api/chat/getLiveInRoomLog ({@code ApiStores.getLiveInRoomLog}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class SystemMessageRecord {
}

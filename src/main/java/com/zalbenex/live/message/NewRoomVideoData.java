package com.zalbenex.live.message;

/**
 * The "data" of a NewRoomVideoMessage (the room a user was moved to); nothing reads its fields.
 */
public class NewRoomVideoData {
}

package com.zalbenex.live.message;

/**
 * A message that belongs to one room (video id), so a screen can tell whether it is its own.
 */
public interface VideoIdentifiable {
    String getVid();
}

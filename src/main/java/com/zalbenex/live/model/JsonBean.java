package com.zalbenex.live.model;

/**
 * The answer of an action on a post or comment (a comment posted, a like or a follow switched):
 * the id of the item it made or changed.
 */
public class JsonBean {
    private int id;

    public int getId() {
        return id;
    }
}

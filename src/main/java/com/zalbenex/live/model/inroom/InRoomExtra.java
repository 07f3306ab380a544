package com.zalbenex.live.model.inroom;

import java.util.List;

import app.json.JsonField;

/**
 * The links that go with a pinned notice.
 */
public class InRoomExtra {

    @JsonField("beans")
    private List<InRoomLink> beans;

    public List<InRoomLink> getBeans() {
        return beans;
    }
}

package com.zalbenex.live.model;

/**
 * One followed live room, as api/live/attentionList ({@code ApiStores.getAttentionLiveList}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class MyFollowBean {
}

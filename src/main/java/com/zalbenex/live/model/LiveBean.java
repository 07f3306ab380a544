package com.zalbenex.live.model;

/**
 * One live room of a list, as api/li_stre/getLiveList ({@code ApiStores.getLiveList}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class LiveBean {
}

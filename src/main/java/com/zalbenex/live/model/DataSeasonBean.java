package com.zalbenex.live.model;

/**
 * One season of a competition. It holds no fields yet: the screens that read it add the ones they use.
 */
public class DataSeasonBean {
}

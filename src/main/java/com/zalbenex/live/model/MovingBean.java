package com.zalbenex.live.model;

/**
 * One comment of a headline or moving. It holds no fields yet: the screens that read it add the ones they use.
 */
public class MovingBean {
}

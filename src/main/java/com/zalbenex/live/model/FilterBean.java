package com.zalbenex.live.model;

/**
 * One competition or country of the match filter. It holds no fields yet: the screens that read it add the ones they use.
 */
public class FilterBean {
}

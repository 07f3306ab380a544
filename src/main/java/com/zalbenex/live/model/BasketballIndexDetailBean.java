package com.zalbenex.live.model;

/**
 * One bookmaker row of a basketball odds index list. It holds no fields yet: the screens that read it add the ones they use.
 */
public class BasketballIndexDetailBean {
}

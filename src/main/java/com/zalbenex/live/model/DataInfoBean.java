package com.zalbenex.live.model;

/**
 * The head data of a competition (BasketballMatchDataDetail.info). It holds no fields yet: the screens that read it add the ones they use.
 */
public class DataInfoBean {
}

package com.zalbenex.live.model;

/**
 * One section of an odds index history. It holds no fields yet: the screens that read it add the ones they use.
 */
public class HistoryIndexInnerBean {
}

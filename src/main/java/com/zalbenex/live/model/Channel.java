package com.zalbenex.live.model;

/**
 * One match channel (a competition or hot channel) of the channel lists. It holds no fields yet: the screens that read it add the ones they use.
 */
public class Channel {
    /** The id of the competition (or channel) the entry stands for. */
    public int sourceid;
}

package com.zalbenex.live.model;

/**
 * One match of a competition's schedule. It holds no fields yet: the screens that read it add the ones they use.
 */
public class DataScheduleBean {
}

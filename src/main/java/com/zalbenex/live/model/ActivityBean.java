package com.zalbenex.live.model;

/**
 * One activity entry, as api/activity_config/getActivityUrl ({@code ApiStores.getActivityConfigs}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class ActivityBean {
}

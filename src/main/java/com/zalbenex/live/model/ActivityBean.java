package com.zalbenex.live.model;

/**
 * One activity entry, as api/activity_config/getActivityUrl ({@code ApiStores.getActivityConfigs}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class ActivityBean {
    private String title;
    private String describe;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}

package com.zalbenex.live.model;

/**
 * The head data of a competition (name, English name, logo), shown in the data screens' header.
 */
public class DataInfoBean {
    private String name;
    private String name_en;
    private String logo;

    public String getName() {
        return name;
    }

    public String getName_en() {
        return name_en;
    }

    public String getLogo() {
        return logo;
    }
}

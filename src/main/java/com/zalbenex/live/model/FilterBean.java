package com.zalbenex.live.model;

import java.util.List;

/**
 * One group of the match filter (an initial letter, or the hot group) with its competitions.
 */
public class FilterBean {
    private String name;
    private List<FilterInnerBean> list;

    public String getName() {
        return name;
    }

    public List<FilterInnerBean> getList() {
        return list;
    }
}

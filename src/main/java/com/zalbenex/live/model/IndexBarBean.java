package com.zalbenex.live.model;

/**
 * One entry of the match filter's index bar: a group name and whether it is highlighted.
 */
public class IndexBarBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

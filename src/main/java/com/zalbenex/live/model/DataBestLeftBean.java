package com.zalbenex.live.model;

/**
 * One statistic of the best lists' left column: the type number sent to the server, its label
 * and whether it is the one chosen.
 */
public class DataBestLeftBean {
    private final int type;
    private final String name;
    private boolean select;

    public DataBestLeftBean(int type, String name, boolean select) {
        this.type = type;
        this.name = name;
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

package com.zalbenex.live.model;

/**
 * One competition of the match filter: its id, name, number of matches and whether it is checked.
 */
public class FilterInnerBean {
    private int id;
    private String name;
    private int count;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

/*
 * Plain holder for a task entry's value and str text and its lz_num and withdraw counts, with
 * getters and setters and no logic.
 */
package com.zalbenex.live.model;

public class TaskInnerBean{

    private String value;
    /**
     * Unset int fields stay 0 rather than null.
     */
    private int lz_num;
    private int withdraw;
    private String str;

    public int getLz_num() {
        return lz_num;
    }

    public String getStr() {
        return str;
    }

    public String getValue() {
        return value;
    }

    public int getWithdraw() {
        return withdraw;
    }

    public void setLz_num(int lz_num) {
        this.lz_num = lz_num;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWithdraw(int withdraw) {
        this.withdraw = withdraw;
    }
}

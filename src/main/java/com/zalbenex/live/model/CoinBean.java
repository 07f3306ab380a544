package com.zalbenex.live.model;

/**
 * One recharge package: its name (the coins it gives) and its price; select marks the chosen one on
 * the recharge screen.
 */
public class CoinBean {
    private int id;
    private String name;
    private String money;
    private transient boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * Holds one company's entry in a basketball index list: its name, company_id and a list of detail
 * beans, plus a selection flag, all through plain accessors.
 */
package com.zalbenex.live.model;

import java.util.List;

public class BasketballIndexListBean {

    private String name;
    private int company_id;
    private List<BasketballIndexDetailBean> list;
    /**
     * Starts false and is flipped with setSelected; setList keeps the caller's list reference
     * rather than a copy.
     */
    private boolean isSelected;

    public int getCompany_id() {
        return company_id;
    }

    public List<BasketballIndexDetailBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public void setList(List<BasketballIndexDetailBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

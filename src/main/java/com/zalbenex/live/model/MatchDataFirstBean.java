/*
 * A first-level match data entry: id, category, logo and Chinese name, plus the
 * MatchDataSecondBean list nested under it. isExpand sits beside the data fields and starts false.
 * The getters return stored values as they are, and getList returns the same list reference,
 * possibly null before setList runs.
 */
package com.zalbenex.live.model;

import java.util.List;

public class MatchDataFirstBean {

    private int id;
    private int category_id;
    private String logo;
    private String name_zh;
    private List<MatchDataSecondBean> list;
    /**
     * The accessors are isExpand and setExpand, not getIsExpand, so the field is reached only
     * through those two names.
     */
    private boolean isExpand;

    public int getCategory_id() {
        return category_id;
    }

    public int getId() {
        return id;
    }

    public List<MatchDataSecondBean> getList() {
        return list;
    }

    public String getLogo() {
        return logo;
    }

    public String getName_zh() {
        return name_zh;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<MatchDataSecondBean> list) {
        this.list = list;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

}

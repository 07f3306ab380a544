/*
 * Carries one history entry in detail: its id and name, three summary parts, the rows behind them
 * in list and tonglian_list, and three initial_* strings, with accessors that only store and
 * return references.
 */
package com.zalbenex.live.model;

import java.util.List;

/**
 * Unlike HistoryIndexBean this is not Serializable, though it holds the same all, analysis and
 * tonglian parts plus two lists. The football history also gives the company's opening odds
 * (initial_won, initial_draw, initial_loss).
 */
public class HistoryIndexDetailBean {

    private int id;
    private String name;
    /**
     * list and tonglian_list share the row type HistoryIndexDetailInnerBean; nothing here ties the
     * length of either list to the other or to the summary parts.
     */
    private List<HistoryIndexDetailInnerBean> list;
    private HistoryIndexInnerBean all;
    private HistoryIndexInnerBean analysis;
    private HistoryIndexInnerBean tonglian;
    private List<HistoryIndexDetailInnerBean> tonglian_list;
    /**
     * The initial_* values have getters but no setters, so a field-based mapper such as Gson can
     * fill them, but code cannot set them through this class.
     */
    private String initial_won;
    private String initial_draw;
    private String initial_loss;

    public String getInitial_won() {
        return initial_won;
    }

    public String getInitial_draw() {
        return initial_draw;
    }

    public String getInitial_loss() {
        return initial_loss;
    }

    public HistoryIndexInnerBean getAll() {
        return all;
    }

    public void setAll(HistoryIndexInnerBean all) {
        this.all = all;
    }

    public HistoryIndexInnerBean getAnalysis() {
        return analysis;
    }

    public void setAnalysis(HistoryIndexInnerBean analysis) {
        this.analysis = analysis;
    }

    public HistoryIndexInnerBean getTonglian() {
        return tonglian;
    }

    public void setTonglian(HistoryIndexInnerBean tonglian) {
        this.tonglian = tonglian;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<HistoryIndexDetailInnerBean> getList() {
        return list;
    }

    public void setList(List<HistoryIndexDetailInnerBean> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HistoryIndexDetailInnerBean> getTonglian_list() {
        return tonglian_list;
    }

    public void setTonglian_list(List<HistoryIndexDetailInnerBean> tonglian_list) {
        this.tonglian_list = tonglian_list;
    }
}

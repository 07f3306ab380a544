/*
 * Groups three HistoryIndexInnerBean parts, named all, analysis and tonglian, under an id and a
 * name, with plain accessors and no logic.
 */
package com.zalbenex.live.model;

import java.io.Serializable;

/**
 * Java serialization writes every field, so writing an instance throws NotSerializableException if
 * any non-null part is not itself Serializable.
 */
public class HistoryIndexBean implements Serializable {
    private HistoryIndexInnerBean all;
    private HistoryIndexInnerBean analysis;
    private HistoryIndexInnerBean tonglian;
    /**
     * No annotations here, so under Gson id and name map to keys of the same name.
     */
    private int id;
    private String name;

    public HistoryIndexInnerBean getAll() {
        return all;
    }

    public HistoryIndexInnerBean getAnalysis() {
        return analysis;
    }

    public HistoryIndexInnerBean getTonglian() {
        return tonglian;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAll(HistoryIndexInnerBean all) {
        this.all = all;
    }

    public void setAnalysis(HistoryIndexInnerBean analysis) {
        this.analysis = analysis;
    }

    public void setTonglian(HistoryIndexInnerBean tonglian) {
        this.tonglian = tonglian;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

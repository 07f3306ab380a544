package com.zalbenex.live.model;

import java.util.List;

/**
 * A stage of a football season (league, group stage, knock-outs) with its rounds in lower; a
 * round is a DataStageBean without lower.
 */
public class DataStageBean {
    private int id;
    private String name;
    private List<DataStageBean> lower;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DataStageBean> getLower() {
        return lower;
    }
}

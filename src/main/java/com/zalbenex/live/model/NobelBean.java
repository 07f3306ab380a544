package com.zalbenex.live.model;

import java.io.Serializable;
import java.util.List;

/**
 * The noble tiers on offer, in the order their tabs show.
 */
public class NobelBean implements Serializable {
    private List<NobelListBean> goard;

    public List<NobelListBean> getGoard() {
        return goard;
    }
}

package com.zalbenex.live.model;

/**
 * History of one football odds index, as api/football/compensation_detail ({@code ApiStores.getFootballCompensationDetail})
 * answers it: the company's detail under the key "data".
 */
public class FootballHistoryIndexDetail {
    private HistoryIndexDetailBean data;

    public HistoryIndexDetailBean getData() {
        return data;
    }
}

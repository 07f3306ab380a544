package com.zalbenex.live.model;

import java.util.List;

/**
 * A football competition's season as api/football_database/competitionInfo
 * ({@code ApiStores.getFootballCompetitionInfo}) answers it: the competition, its seasons, the
 * stages of the season asked for (each with its rounds) and the matches of the stage and round asked for.
 */
public class DataScheduleFootballs {
    private List<DataScheduleBean> list;
    private List<DataSeasonBean> season;
    private DataInfoBean info;
    private List<DataStageBean> stageList;

    public List<DataScheduleBean> getList() {
        return list;
    }

    public List<DataSeasonBean> getSeason() {
        return season;
    }

    public DataInfoBean getInfo() {
        return info;
    }

    public List<DataStageBean> getStageList() {
        return stageList;
    }
}

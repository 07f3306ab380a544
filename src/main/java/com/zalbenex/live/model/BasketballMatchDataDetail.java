/*
 * Gson-mapped container for one data response: a paged schedule, a list of match types, a list of
 * seasons and one info object, each bound to a JSON key by @SerializedName and exposed through
 * plain accessors.
 */
package com.zalbenex.live.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BasketballMatchDataDetail {

    /**
     * Unlike the two List fields, this key maps to a Page wrapper of schedule beans; a missing key
     * leaves any field null.
     */
    @SerializedName("list")
    private Page<DataScheduleBean> list;
    @SerializedName("matchTypeList")
    private List<DataMatchTypeBean> matchTypeList;
    @SerializedName("season")
    private List<DataSeasonBean> season;

    @SerializedName("info")
    private DataInfoBean info;


    public DataInfoBean getInfo() {
        return info;
    }

    public Page<DataScheduleBean> getList() {
        return list;
    }

    public List<DataMatchTypeBean> getMatchTypeList() {
        return matchTypeList;
    }

    public List<DataSeasonBean> getSeason() {
        return season;
    }

    public void setInfo(DataInfoBean info) {
        this.info = info;
    }

    public void setList(Page<DataScheduleBean>  list) {
        this.list = list;
    }

    public void setMatchTypeList(List<DataMatchTypeBean> matchTypeList) {
        this.matchTypeList = matchTypeList;
    }

    public void setSeason(List<DataSeasonBean> season) {
        this.season = season;
    }
}

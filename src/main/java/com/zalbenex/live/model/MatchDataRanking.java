/*
 * Wraps the FootballDataRankingBean list under the integral key, returned as stored.
 */
package com.zalbenex.live.model;

import java.util.List;

import app.json.JsonField;

// 积分资料
public class MatchDataRanking {
    @JsonField("integral")
    private List<FootballDataRankingBean> integral;

    public List<FootballDataRankingBean> getIntegral() {
        return integral;
    }

    public void setIntegral(List<FootballDataRankingBean> integral) {
        this.integral = integral;
    }
}

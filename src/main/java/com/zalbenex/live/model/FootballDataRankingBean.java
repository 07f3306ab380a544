package com.zalbenex.live.model;

/**
 * One row of a football competition's standings (MatchDataRanking.integral). It holds no fields yet: the screens that read it add the ones they use.
 */
public class FootballDataRankingBean {
}

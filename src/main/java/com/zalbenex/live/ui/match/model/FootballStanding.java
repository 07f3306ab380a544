package com.zalbenex.live.ui.match.model;

/**
 * Football standings of a match's competition, as api/sports_analyze/match_ranking2 ({@code ApiStores.getFootballMatchRanking}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class FootballStanding {
}

package com.zalbenex.live.model;

/**
 * A football competition with its schedule, as api/football_database/competitionInfo ({@code ApiStores.getFootballCompetitionInfo}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class DataScheduleFootballs {
}

package com.zalbenex.live.model;

/**
 * Football team or player leader data, as api/football_database/teamData ({@code ApiStores.getFootballDatabaseTeamData}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class FootballDataBestRightBean {
}

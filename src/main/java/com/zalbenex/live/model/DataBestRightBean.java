package com.zalbenex.live.model;

/**
 * Basketball team or player leader data, as api/basketball_database/teamData ({@code ApiStores.getBasketballDatabaseTeamData}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class DataBestRightBean {
}

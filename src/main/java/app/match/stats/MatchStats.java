package app.match.stats;

import java.util.List;

import t7.c_2;

/**
 * Roster getters can return null, because no empty-list fallback is applied here, unlike the vote
 * models.
 */
public class MatchStats {

    @c_2("away_sum")
    private TeamTotalStat awaySum;
    @c_2("home_sum")
    private TeamTotalStat homeSum;
    @c_2("home")
    private List<PlayerStat> homeRoster;
    @c_2("away")
    private List<PlayerStat> awayRoster;

    public List<PlayerStat> getAwayRoster() {
        return awayRoster;
    }

    public TeamTotalStat getAwaySum() {
        return awaySum;
    }

    public List<PlayerStat> getHomeRoster() {
        return homeRoster;
    }

    public TeamTotalStat getHomeSum() {
        return homeSum;
    }

}

/*
 * Gson model of one match's box score: a team-total line and a player roster for each side, filled
 * from the annotated JSON keys and read through getters only. A field is null when its key is
 * missing.
 */
package app.match.stats;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MatchStats {

    @SerializedName("away_sum")
    private TeamTotalStat awaySum;
    @SerializedName("home_sum")
    private TeamTotalStat homeSum;
    @SerializedName("home")
    private List<PlayerStat> homeRoster;
    @SerializedName("away")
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

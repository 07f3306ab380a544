package dalnedor;

import app.json.JsonField;

/**
 * Extends PlayerBase with one player's averages for a position. It holds the match win and lose
 * counts, the win rate, the kill, death and assist averages, kda, kill participation, gold and exp
 * per minute, and average damage. Only the two match counts are ints; every average is a double,
 * read as the JSON sends it.
 */
public class PositionStatsA extends PlayerBase {
    @JsonField("position")
    private String position;
    @JsonField("match_win")
    private int matchWin;
    @JsonField("match_lose")
    private int matchLose;
    @JsonField("match_win_rate")
    private double matchWinRate;
    @JsonField("kill_avg")
    private double killAvg;
    @JsonField("death_avg")
    private double deathAvg;
    @JsonField("assist_avg")
    private double assistAvg;
    /**
     * kdaAvg is taken directly from the kda_avg key. It is not worked out here from the kill,
     * death and assist averages.
     */
    @JsonField("kda_avg")
    private double kdaAvg;
    @JsonField("kill_participation_avg")
    private double killParticipationAvg;
    @JsonField("gold_per_min")
    private double goldPerMin;
    @JsonField("exp_per_min")
    private double expPerMin;
    @JsonField("damage_avg")
    private double damageAvg;

    public double getAssistAvg() {
        return assistAvg;
    }

    public double getDamageAvg() {
        return damageAvg;
    }

    public double getDeathAvg() {
        return deathAvg;
    }

    public double getExpPerMin() {
        return expPerMin;
    }

    public double getGoldPerMin() {
        return goldPerMin;
    }

    public double getKdaAvg() {
        return kdaAvg;
    }

    public double getKillAvg() {
        return killAvg;
    }

    public double getKillParticipationAvg() {
        return killParticipationAvg;
    }

    public int getMatchLose() {
        return matchLose;
    }

    public int getMatchWin() {
        return matchWin;
    }

    public double getMatchWinRate() {
        return matchWinRate;
    }
}

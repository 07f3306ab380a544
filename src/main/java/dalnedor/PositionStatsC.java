package dalnedor;

import app.json.JsonField;

/**
 * Extends PlayerBase with per-position averages: wins and losses, win rate, the kill, death and
 * assist averages, kda, kill participation, gold per minute, and damage and damage taken per
 * minute. Unlike PositionStatsA, it has per-minute damage instead of average damage and exp.
 */
public class PositionStatsC extends PlayerBase {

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
    @JsonField("kda_avg")
    private double kdaAvg;
    @JsonField("kill_participation_avg")
    private double killParticipationAvg;
    @JsonField("gold_per_min")
    private double goldPerMin;
    @JsonField("damage_per_min")
    private double damagePerMin;
    @JsonField("damage_taken_per_min")
    private double damageTakenPerMin;

    public double getAssistAvg() {
        return assistAvg;
    }

    public double getDamagePerMin() {
        return damagePerMin;
    }

    public double getDamageTakenPerMin() {
        return damageTakenPerMin;
    }

    public double getDeathAvg() {
        return deathAvg;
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

    /**
     * The getter name drops the Avg suffix, but it returns the value read from
     * kill_participation_avg.
     */
    public double getKillParticipation() {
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

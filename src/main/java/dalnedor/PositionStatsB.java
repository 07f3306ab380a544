package dalnedor;

import app.json.JsonField;

/**
 * Extends PlayerBase with a second shape of per-position averages. Next to kda and kill
 * participation, it carries gold average, damage and damage taken per minute, and damage and
 * damage taken per game. It has no exp field. Getters cover the damage, gold average, kda and kill
 * participation values.
 */
public class PositionStatsB extends PlayerBase {

    @JsonField("position")
    private String position;
    @JsonField("match_win")
    private int matchWin;
    @JsonField("match_lose")
    private int matchLose;
    @JsonField("match_win_rate")
    private int matchWinRate;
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
    @JsonField("gold_avg")
    private double goldAvg;
    /**
     * The per-minute and per-game damage values come from separate keys. Neither one is derived
     * from the other in this class.
     */
    @JsonField("damage_per_min")
    private double damagePerMin;
    @JsonField("damage_taken_per_min")
    private double damageTakenPerMin;
    @JsonField("damage_avg")
    private double damageAvg;
    @JsonField("damage_taken_avg")
    private double damageTakenAvg;

    public double getDamageAvg() {
        return damageAvg;
    }

    public double getDamagePerMin() {
        return damagePerMin;
    }

    public double getDamageTakenAvg() {
        return damageTakenAvg;
    }

    public double getDamageTakenPerMin() {
        return damageTakenPerMin;
    }

    public double getGoldAvg() {
        return goldAvg;
    }

    public double getKdaAvg() {
        return kdaAvg;
    }

    public double getKillParticipationAvg() {
        return killParticipationAvg;
    }
}

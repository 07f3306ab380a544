package dalnedor;

import app.json.JsonField;

/**
 * Extends PlayerBase with a player's averages for a role: rating_avg, adr_avg, kast_avg and kd,
 * all read from JSON as doubles, plus a position string.
 */
public class RolePlayer extends PlayerBase {

    @JsonField("position")
    private String position;
    @JsonField("rating_avg")
    private double ratingAvg;
    @JsonField("adr_avg")
    private double adrAvg;
    @JsonField("kast_avg")
    private double kastAvg;
    @JsonField("kd")
    private double kd;

    public double getAdrAvg() {
        return adrAvg;
    }

    public double getKastAvg() {
        return kastAvg;
    }

    public double getKd() {
        return kd;
    }

    public double getRatingAvg() {
        return ratingAvg;
    }
}

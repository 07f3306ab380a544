package dalnedor;

import app.json.JsonField;

/**
 * Extends PlayerBase with one player's stats from a map: kills, headshot, deaths, assists,
 * flasher, kast, kd_diff, adr, fk_diff and rating. TeamStats holds a list of these.
 */
public class PlayerStats extends PlayerBase {

    @JsonField("kills")
    private int kills;
    @JsonField("headshot")
    private int headshot;
    @JsonField("deaths")
    private int deaths;
    @JsonField("assists")
    private int assists;
    @JsonField("flasher")
    private int flasher;
    /**
     * kast and rating are doubles, so fractions in the JSON are kept. Every other stat here is an
     * int.
     */
    @JsonField("kast")
    private double kast;
    @JsonField("kd_diff")
    private int kdDiff;
    @JsonField("adr")
    private int adr;
    @JsonField("fk_diff")
    private int fkDiff;
    @JsonField("rating")
    private double rating;

    public int getAdr() {
        return adr;
    }

    public int getAssists() {
        return assists;
    }

    public int getDeaths() {
        return deaths;
    }

    public int getFkDiff() {
        return fkDiff;
    }

    public int getFlasher() {
        return flasher;
    }

    public double getKast() {
        return kast;
    }

    public int getKdDiff() {
        return kdDiff;
    }

    public int getKills() {
        return kills;
    }

    public double getRating() {
        return rating;
    }
}

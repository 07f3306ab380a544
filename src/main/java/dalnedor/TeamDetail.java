/*
 * Maps one team's state within a game. It holds side, win, the kill, death, assist and gold
 * totals, exp, tower, baron, dragon and barrack kill counts, first_blood, first_drakes,
 * first_baron, first_towers, five_kills and ten_kills values, the ban and pick lists, and
 * per-player details. It repeats the identity fields of TeamBase instead of extending it. The
 * timeline frame classes each hold a list of these.
 */
package dalnedor;

import java.util.ArrayList;
import java.util.List;

import app.json.JsonField;

public class TeamDetail {
    @JsonField("team_id")
    private int teamId;
    @JsonField("name")
    private String name;
    @JsonField("name_en")
    private String nameEn;
    @JsonField("logo")
    private String logo;
    @JsonField("side")
    private int side;
    @JsonField("win")
    private int win;
    @JsonField("kills")
    private int kills;
    @JsonField("assists")
    private int assists;
    @JsonField("deaths")
    private int deaths;
    /**
     * These are team totals read directly from JSON. Nothing here adds up the players list to
     * produce them.
     */
    @JsonField("golds")
    private int golds;
    @JsonField("tower_kills")
    private int towerKills;
    @JsonField("baron_kills")
    private int baronKills;
    @JsonField("exp")
    private int exp;
    @JsonField("dragon_kills")
    private int dragonKills;
    @JsonField("barrack_kills")
    private int barrackKills;
    /**
     * The first-objective and kill-milestone values are kept as the ints the JSON sends. This
     * class does not interpret them.
     */
    @JsonField("first_blood")
    private int firstBlood;
    @JsonField("first_drakes")
    private int firstDrakes;
    @JsonField("first_baron")
    private int firstBaron;
    @JsonField("first_towers")
    private int firstTowers;
    @JsonField("five_kills")
    private int fiveKills;
    @JsonField("ten_kills")
    private int tenKills;
    /**
     * Bans and picks are NameLogo entries, so getLogo on each one gives the value of the JSON logo
     * key.
     */
    @JsonField("ban")
    private ArrayList<NameLogo> bans;
    @JsonField("pick")
    private ArrayList<NameLogo> picks;
    @JsonField("players")
    private ArrayList<PlayerDetail> players;

    public int getAssists() {
        return assists;
    }

    /**
     * The return type is List, but the stored ArrayList itself comes back, with no null fallback
     * and no copy. The same holds for getPicks and getPlayers, so any change a caller makes
     * reaches this object.
     */
    public List<NameLogo> getBans() {
        return bans;
    }

    public int getBaronKills() {
        return baronKills;
    }

    public int getBarrackKills() {
        return barrackKills;
    }

    public int getDeaths() {
        return deaths;
    }

    public int getDragonKills() {
        return dragonKills;
    }

    public int getExp() {
        return exp;
    }

    public int getFirstBaron() {
        return firstBaron;
    }

    public int getFirstBlood() {
        return firstBlood;
    }

    public int getFirstDrakes() {
        return firstDrakes;
    }

    public int getFirstTowers() {
        return firstTowers;
    }

    public int getGolds() {
        return golds;
    }

    public int getKills() {
        return kills;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public List<NameLogo> getPicks() {
        return picks;
    }

    public List<PlayerDetail> getPlayers() {
        return players;
    }

    public int getTowerKills() {
        return towerKills;
    }
}

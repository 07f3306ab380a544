package dalnedor;

import java.util.ArrayList;

import app.json.JsonField;

/**
 * Extends PlayerBase with one player's numbers from one game: level, kills, deaths, assists, gold
 * earned, gold and xp per minute, damage and damage taken. It also holds equipment and skill lists
 * whose entries carry only a logo. TeamDetail keeps a list of these for each team.
 */
public class PlayerDetail extends PlayerBase {
    @JsonField("level")
    private int level;
    @JsonField("kills")
    private int kills;
    @JsonField("deaths")
    private int deaths;
    @JsonField("assists")
    private int assists;
    @JsonField("gold_earned")
    private int goldEarned;
    @JsonField("gold_per_min")
    private int goldPerMin;
    @JsonField("xp_per_min")
    private int xpPerMin;
    @JsonField("damage")
    private int damage;
    @JsonField("damage_taken")
    private int damageTaken;
    /**
     * Each entry is a LogoModel, so an item or skill is known here only by its logo string.
     */
    @JsonField("equipments")
    private ArrayList<LogoModel> equipments;
    @JsonField("skills")
    private ArrayList<LogoModel> skills;

    public int getAssists() {
        return assists;
    }

    public int getDeaths() {
        return deaths;
    }

    public int getGoldEarned() {
        return goldEarned;
    }

    public int getGoldPerMin() {
        return goldPerMin;
    }

    public int getKills() {
        return kills;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Both list getters return the stored list directly, with no null fallback and no copy.
     */
    public ArrayList<LogoModel> getEquipments() {
        return equipments;
    }

    public ArrayList<LogoModel> getSkills() {
        return skills;
    }

    public int getXpPerMin() {
        return xpPerMin;
    }
}

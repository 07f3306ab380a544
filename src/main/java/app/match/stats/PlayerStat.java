/*
 * Gson model of one player's line in a box score, holding ids, shooting, rebounding, defensive and
 * foul counts, plus shirt number, name and icon. Gson fills the private fields from the annotated
 * keys. The int fields stay 0 when a key is absent, so a missing stat reads the same as a real
 * zero. Callers only read through getters, and only some of the fields have one.
 */
package app.match.stats;

import com.google.gson.annotations.SerializedName;

public class PlayerStat {

    /**
     * Key home is read as a plain string, separate from the name key that fills playerName.
     */
    @SerializedName("home")
    private String homeName;
    @SerializedName("icon")
    private String iconUrl;
    @SerializedName("id")
    private int statId;
    @SerializedName("team_id")
    private int teamId;
    @SerializedName("player_id")
    private int playerId;
    @SerializedName("type")
    private int statType;
    /**
     * presence_time is stored as the raw integer from JSON, with no unit conversion.
     */
    @SerializedName("presence_time")
    private int presenceTime;
    @SerializedName("hits")
    private int hits;
    @SerializedName("shots")
    private int shots;
    /**
     * three_pointer_shot and three_pointer are different keys, and only the first has a getter
     * here; free_throw_shots and free_throw pair up the same way.
     */
    @SerializedName("three_pointer_shot")
    private int threePointerShots;
    @SerializedName("three_pointer")
    private int threePointers;
    @SerializedName("free_throw")
    private int freeThrows;
    @SerializedName("free_throw_shots")
    private int freeThrowShots;
    @SerializedName("offensive_rebound")
    private int offensiveRebounds;
    @SerializedName("defensive_rebound")
    private int defensiveRebounds;
    @SerializedName("total_rebounds")
    private int totalRebounds;
    @SerializedName("assists")
    private int assists;
    @SerializedName("steals")
    private int steals;
    @SerializedName("blocks")
    private int blocks;
    @SerializedName("number_of_mistakes")
    private int mistakes;
    @SerializedName("individual_fouls")
    private int personalFouls;
    @SerializedName("positive_and_negative")
    private int plusMinus;
    @SerializedName("score")
    private int score;
    /**
     * These three flags arrive as ints, not booleans, so callers compare the number themselves.
     */
    @SerializedName("whether_to_play")
    private int playing;
    @SerializedName("whether_present")
    private int present;
    @SerializedName("is_substitute")
    private int substitute;
    @SerializedName("shirt_number")
    private int shirtNumber;
    @SerializedName("name")
    private String playerName;

    public int getAssists() {
        return assists;
    }

    public int getBlocks() {
        return blocks;
    }

    public int getFreeThrowShots() {
        return freeThrowShots;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getPersonalFouls() {
        return personalFouls;
    }

    public int getSubstitute() {
        return substitute;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getMistakes() {
        return mistakes;
    }

    public int getPresenceTime() {
        return presenceTime;
    }

    public int getScore() {
        return score;
    }

    public int getShirtNumber() {
        return shirtNumber;
    }

    public int getShots() {
        return shots;
    }

    public int getSteals() {
        return steals;
    }

    public int getThreePointerShots() {
        return threePointerShots;
    }

    public int getTotalRebounds() {
        return totalRebounds;
    }
}

/*
 * Gson model of one side's summed box-score line. It mirrors the PlayerStat counters without the
 * per-player fields and adds the team's name and icon. Numbers use Integer rather than int, so an
 * absent or null JSON key leaves the field null instead of 0.
 */
package app.match.stats;

import com.google.gson.annotations.SerializedName;

public class TeamTotalStat {

    /**
     * The id, team and type keys are read but have no getter in this class.
     */
    @SerializedName("id")
    private Integer statId;
    @SerializedName("team_id")
    private Integer teamId;
    @SerializedName("type")
    private Integer statType;
    @SerializedName("hits")
    private Integer hits;
    @SerializedName("shots")
    private Integer shots;
    @SerializedName("three_pointer_shot")
    private Integer threePointerShots;
    @SerializedName("three_pointer")
    private Integer threePointers;
    @SerializedName("free_throw")
    private Integer freeThrows;
    @SerializedName("free_throw_shots")
    private Integer freeThrowShots;
    @SerializedName("offensive_rebound")
    private Integer offensiveRebounds;
    @SerializedName("defensive_rebound")
    private Integer defensiveRebounds;
    @SerializedName("total_rebounds")
    private Integer totalRebounds;
    @SerializedName("assists")
    private Integer assists;
    @SerializedName("steals")
    private Integer steals;
    @SerializedName("blocks")
    private Integer blocks;
    @SerializedName("number_of_mistakes")
    private Integer mistakes;
    @SerializedName("individual_fouls")
    private Integer personalFouls;
    @SerializedName("score")
    private Integer score;
    /**
     * The name and icon strings sit beside the counters; only the icon has a getter.
     */
    @SerializedName("name")
    private String teamName;
    @SerializedName("icon")
    private String iconUrl;

    /**
     * Every Integer getter can return null, and assigning the result to an int unboxes it and
     * throws NullPointerException when the key was missing, so check for null first.
     */
    public Integer getAssists() {
        return assists;
    }

    public Integer getBlocks() {
        return blocks;
    }

    public Integer getFreeThrowShots() {
        return freeThrowShots;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getPersonalFouls() {
        return personalFouls;
    }

    public Integer getMistakes() {
        return mistakes;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getShots() {
        return shots;
    }

    public Integer getSteals() {
        return steals;
    }

    public Integer getThreePointerShots() {
        return threePointerShots;
    }

    public Integer getTotalRebounds() {
        return totalRebounds;
    }

}

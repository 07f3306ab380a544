package app.match.stats;

import t7.c_2;

/**
 * Counts are boxed Integers, so an absent total stays null instead of becoming 0.
 */
public class TeamTotalStat {

    @c_2("id")
    private Integer statId;
    @c_2("team_id")
    private Integer teamId;
    @c_2("type")
    private Integer statType;
    @c_2("hits")
    private Integer hits;
    @c_2("shots")
    private Integer shots;
    @c_2("three_pointer_shot")
    private Integer threePointerShots;
    @c_2("three_pointer")
    private Integer threePointers;
    @c_2("free_throw")
    private Integer freeThrows;
    @c_2("free_throw_shots")
    private Integer freeThrowShots;
    @c_2("offensive_rebound")
    private Integer offensiveRebounds;
    @c_2("defensive_rebound")
    private Integer defensiveRebounds;
    @c_2("total_rebounds")
    private Integer totalRebounds;
    @c_2("assists")
    private Integer assists;
    @c_2("steals")
    private Integer steals;
    @c_2("blocks")
    private Integer blocks;
    @c_2("number_of_mistakes")
    private Integer mistakes;
    @c_2("individual_fouls")
    private Integer personalFouls;
    @c_2("score")
    private Integer score;
    @c_2("name")
    private String teamName;
    @c_2("icon")
    private String iconUrl;

    /**
     * Every Integer getter may return null. Assigning the result to an int throws
     * NullPointerException when the total is absent.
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

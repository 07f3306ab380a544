package app.match.stats;

import t7.c_2;

/**
 * All counts are primitive ints, so an absent stat reads as 0 and cannot be told apart from a real
 * zero.
 */
public class PlayerStat {

    @c_2("home")
    private String homeName;
    @c_2("icon")
    private String iconUrl;
    @c_2("id")
    private int statId;
    @c_2("team_id")
    private int teamId;
    @c_2("player_id")
    private int playerId;
    @c_2("type")
    private int statType;
    @c_2("presence_time")
    private int presenceTime;
    @c_2("hits")
    private int hits;
    @c_2("shots")
    private int shots;
    @c_2("three_pointer_shot")
    private int threePointerShots;
    @c_2("three_pointer")
    private int threePointers;
    @c_2("free_throw")
    private int freeThrows;
    @c_2("free_throw_shots")
    private int freeThrowShots;
    @c_2("offensive_rebound")
    private int offensiveRebounds;
    @c_2("defensive_rebound")
    private int defensiveRebounds;
    @c_2("total_rebounds")
    private int totalRebounds;
    @c_2("assists")
    private int assists;
    @c_2("steals")
    private int steals;
    @c_2("blocks")
    private int blocks;
    @c_2("number_of_mistakes")
    private int mistakes;
    @c_2("individual_fouls")
    private int personalFouls;
    /**
     * Plus-minus is a signed int and can be negative.
     */
    @c_2("positive_and_negative")
    private int plusMinus;
    @c_2("score")
    private int score;
    /**
     * The play, presence and substitute flags arrive as ints rather than booleans.
     */
    @c_2("whether_to_play")
    private int playing;
    @c_2("whether_present")
    private int present;
    @c_2("is_substitute")
    private int substitute;
    @c_2("shirt_number")
    private int shirtNumber;
    @c_2("name")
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

    /**
     * Returns the raw int flag; callers decide which values count as a substitute.
     */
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

/*
 * Gson fills each field from the answer key of the same name, since no field carries
 * SerializedName, so renaming a field breaks its mapping; the getters only read, and a statistic
 * missing from the answer stays 0.
 */
package com.zalbenex.live.model;

/**
 * A team or player of a basketball competition's best lists (api/basketball_database/teamData and
 * teamMember): name, logo and the season's totals of each statistic.
 */
public class DataBestRightBean {
    private String name;
    private String logo;
    private int points;
    /**
     * Kept beside points; nothing here works out a difference between the two.
     */
    private int points_against;
    private int two_pointers_scored;
    private int three_pointers_scored;
    /**
     * Read as given; no getter adds the two- and three-pointer counts into it.
     */
    private int field_goals_scored;
    private int total_fouls;
    /**
     * Read as given, not summed from defensive_rebounds and offensive_rebounds.
     */
    private int rebounds;
    private int defensive_rebounds;
    private int offensive_rebounds;
    private int assists;
    private int turnovers;
    private int steals;
    private int blocks;
    private int free_throws_scored;
    private int minutes_played;
    /**
     * Separate from total_fouls; neither value is derived from the other.
     */
    private int personal_fouls;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getPoints() {
        return points;
    }

    public int getPoints_against() {
        return points_against;
    }

    public int getTwo_pointers_scored() {
        return two_pointers_scored;
    }

    public int getThree_pointers_scored() {
        return three_pointers_scored;
    }

    public int getField_goals_scored() {
        return field_goals_scored;
    }

    public int getTotal_fouls() {
        return total_fouls;
    }

    public int getRebounds() {
        return rebounds;
    }

    public int getDefensive_rebounds() {
        return defensive_rebounds;
    }

    public int getOffensive_rebounds() {
        return offensive_rebounds;
    }

    public int getAssists() {
        return assists;
    }

    public int getTurnovers() {
        return turnovers;
    }

    public int getSteals() {
        return steals;
    }

    public int getBlocks() {
        return blocks;
    }

    public int getFree_throws_scored() {
        return free_throws_scored;
    }

    public int getMinutes_played() {
        return minutes_played;
    }

    public int getPersonal_fouls() {
        return personal_fouls;
    }
}

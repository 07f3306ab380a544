/*
 * Carries a name, a logo string and 39 int season totals for one team or player, read only through
 * getters. Nothing here computes, checks or changes them, and with no setters or constructor the
 * fields are either filled reflectively by the JSON reader or keep their defaults.
 */
package com.zalbenex.live.model;

/**
 * A team or player of a football competition's best lists (api/football_database/teamData and
 * teamMember): name, logo and the season's totals of each statistic.
 */
public class FootballDataBestRightBean {
    /**
     * These are the only reference fields, so getName and getLogo may return null when the answer
     * leaves them out, while every int below reads 0 in that case.
     */
    private String name;
    private String logo;
    private int goals;
    private int penalty;
    private int assists;
    private int red_cards;
    private int yellow_cards;
    private int shots;
    private int shots_on_target;
    private int dribble;
    private int dribble_succ;
    private int clearances;
    private int blocked_shots;
    private int tackles;
    private int passes;
    /**
     * Held as int like every other total, so the answer must send whole numbers here; a value such
     * as 85.5 makes Gson's int parsing fail.
     */
    private int passes_accuracy;
    private int key_passes;
    private int crosses;
    private int crosses_accuracy;
    private int long_balls;
    private int long_balls_accuracy;
    /**
     * No invariant ties duels_won to duels, dribble_succ to dribble or runs_out_succ to runs_out;
     * a caller forming a ratio must guard a zero base, as 7 of 10 gives 70% but 0 of 0 divides by
     * zero.
     */
    private int duels;
    private int duels_won;
    private int fouls;
    private int was_fouled;
    private int goals_against;
    private int interceptions;
    private int offsides;
    private int yellow2red_cards;
    private int corner_kicks;
    private int ball_possession;
    private int matches;
    private int court;
    private int first;
    private int minutes_played;
    private int dispossessed;
    private int saves;
    private int punches;
    private int runs_out;
    private int runs_out_succ;
    private int good_high_claim;

    /**
     * Getters return the stored field unchanged; renaming a getter does not change how the JSON is
     * read, renaming a field does.
     */
    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getGoals() {
        return goals;
    }

    public int getPenalty() {
        return penalty;
    }

    public int getAssists() {
        return assists;
    }

    public int getRed_cards() {
        return red_cards;
    }

    public int getYellow_cards() {
        return yellow_cards;
    }

    public int getShots() {
        return shots;
    }

    public int getShots_on_target() {
        return shots_on_target;
    }

    public int getDribble() {
        return dribble;
    }

    public int getDribble_succ() {
        return dribble_succ;
    }

    public int getClearances() {
        return clearances;
    }

    public int getBlocked_shots() {
        return blocked_shots;
    }

    public int getTackles() {
        return tackles;
    }

    public int getPasses() {
        return passes;
    }

    public int getPasses_accuracy() {
        return passes_accuracy;
    }

    public int getKey_passes() {
        return key_passes;
    }

    public int getCrosses() {
        return crosses;
    }

    public int getCrosses_accuracy() {
        return crosses_accuracy;
    }

    public int getLong_balls() {
        return long_balls;
    }

    public int getLong_balls_accuracy() {
        return long_balls_accuracy;
    }

    public int getDuels() {
        return duels;
    }

    public int getDuels_won() {
        return duels_won;
    }

    public int getFouls() {
        return fouls;
    }

    public int getWas_fouled() {
        return was_fouled;
    }

    public int getGoals_against() {
        return goals_against;
    }

    public int getInterceptions() {
        return interceptions;
    }

    public int getOffsides() {
        return offsides;
    }

    public int getYellow2red_cards() {
        return yellow2red_cards;
    }

    public int getCorner_kicks() {
        return corner_kicks;
    }

    public int getBall_possession() {
        return ball_possession;
    }

    public int getMatches() {
        return matches;
    }

    public int getCourt() {
        return court;
    }

    public int getFirst() {
        return first;
    }

    public int getMinutes_played() {
        return minutes_played;
    }

    public int getDispossessed() {
        return dispossessed;
    }

    public int getSaves() {
        return saves;
    }

    public int getPunches() {
        return punches;
    }

    public int getRuns_out() {
        return runs_out;
    }

    public int getRuns_out_succ() {
        return runs_out_succ;
    }

    public int getGood_high_claim() {
        return good_high_claim;
    }
}

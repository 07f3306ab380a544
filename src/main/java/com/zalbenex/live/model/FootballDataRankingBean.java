/*
 * Holds one standings row: a team name and 21 int counts, the same seven columns overall, at home
 * and away, read only through getters.
 */
package com.zalbenex.live.model;

/**
 * One team of a football competition's standings (MatchDataRanking.integral): played, won, drawn,
 * lost, goals for and against and points, overall and at home and away apart.
 */
public class FootballDataRankingBean {
    private String name;
    /**
     * Nothing checks that total equals won + draw + loss or that home_total + away_total equals
     * total; each column stays as the answer sent it.
     */
    private int total;
    private int won;
    private int draw;
    private int loss;
    private int goals;
    /**
     * Goal difference is not stored, so a caller subtracts: goals 30 and goals_against 12 give
     * +18, and likewise for the home_ and away_ pairs.
     */
    private int goals_against;
    /**
     * points is read, not derived from won and draw, so it stays whatever the answer sent.
     */
    private int points;
    private int home_total;
    private int home_won;
    private int home_draw;
    private int home_loss;
    private int home_goals;
    private int home_goals_against;
    private int home_points;
    private int away_total;
    private int away_won;
    private int away_draw;
    private int away_loss;
    private int away_goals;
    private int away_goals_against;
    private int away_points;

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public int getWon() {
        return won;
    }

    public int getDraw() {
        return draw;
    }

    public int getLoss() {
        return loss;
    }

    public int getGoals() {
        return goals;
    }

    public int getGoals_against() {
        return goals_against;
    }

    public int getPoints() {
        return points;
    }

    public int getHome_total() {
        return home_total;
    }

    public int getHome_won() {
        return home_won;
    }

    public int getHome_draw() {
        return home_draw;
    }

    public int getHome_loss() {
        return home_loss;
    }

    public int getHome_goals() {
        return home_goals;
    }

    public int getHome_goals_against() {
        return home_goals_against;
    }

    public int getHome_points() {
        return home_points;
    }

    public int getAway_total() {
        return away_total;
    }

    public int getAway_won() {
        return away_won;
    }

    public int getAway_draw() {
        return away_draw;
    }

    public int getAway_loss() {
        return away_loss;
    }

    public int getAway_goals() {
        return away_goals;
    }

    public int getAway_goals_against() {
        return away_goals_against;
    }

    public int getAway_points() {
        return away_points;
    }
}

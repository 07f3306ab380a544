package app.vote.model;

import t7.c_2;

/**
 * One bonus tier. All four values are primitives, so absent ones read as 0.
 */
public class BonusRule {

    @c_2("num")
    private int num;
    @c_2("bonus")
    private double bonus;
    @c_2("level")
    private int level;
    @c_2("step_bonus")
    private double stepBonus;

    public double getBonus() {
        return bonus;
    }

    public int getLevel() {
        return level;
    }

    public int getNum() {
        return num;
    }

    public double getStepBonus() {
        return stepBonus;
    }

}

/*
 * Gson model of one bonus tier, read from JSON as num, level, bonus and step_bonus and exposed
 * through getters only; absent keys leave 0.
 */
package app.vote.model;

import com.google.gson.annotations.SerializedName;

public class BonusRule {

    @SerializedName("num")
    private int num;
    @SerializedName("bonus")
    private double bonus;
    @SerializedName("level")
    private int level;
    @SerializedName("step_bonus")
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

/*
 * One point of a difference series. getTime gives the JSON time value and getGap gives the JSON
 * gap value.
 */
package dalnedor;

import app.json.JsonField;

public class TimeGap {
    @JsonField("time")
    private int gap;
    @JsonField("gap")
    private int time;
    @JsonField("exp_diff")
    private int expDiff;

    public int getGap() {
        return time;
    }

    public int getTime() {
        return gap;
    }
}

/*
 * Maps one JSON record made of a logo string and int counts of wins, losses and picks, each read
 * by its key.
 */
package dalnedor;

import app.json.JsonField;

public class HeroRecord {

    @JsonField("logo")
    private String logo;
    @JsonField("win")
    private int win;
    @JsonField("lose")
    private int lose;
    @JsonField("pick_count")
    private int pickCount;

    public String getLogo() {
        return logo;
    }

    public int getLose() {
        return lose;
    }

    public int getWin() {
        return win;
    }
}

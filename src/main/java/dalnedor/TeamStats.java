/*
 * Extends TeamBase with one team's result on a map. It holds side, win, the fh, sh and m scores,
 * the total score, five_kills, ten_kills, first_blood and r16_win values, the up_win and down_win
 * integer lists, and one PlayerStats entry per player. MapGame keeps a list of these.
 */
package dalnedor;

import java.util.List;

import app.json.JsonField;

public class TeamStats extends TeamBase {
    @JsonField("side")
    private int side;
    @JsonField("win")
    private int win;
    @JsonField("fh_score")
    private int fhScore;
    @JsonField("sh_score")
    private int shScore;
    @JsonField("m_score")
    private int mScore;
    @JsonField("score")
    private int score;
    @JsonField("five_kills")
    private int fiveKills;
    @JsonField("ten_kills")
    private int tenKills;
    @JsonField("first_blood")
    private int firstBlood;
    @JsonField("r16_win")
    private int r16Win;
    /**
     * Both win lists hold boxed Integer values and are returned as stored, with no copy and no
     * null fallback.
     */
    @JsonField("up_win")
    private List<Integer> upWin;
    @JsonField("down_win")
    private List<Integer> downWin;
    @JsonField("players")
    private List<PlayerStats> players;

    public List<Integer> getDownWin() {
        return downWin;
    }

    public int getFhScore() {
        return fhScore;
    }

    public int getFirstBlood() {
        return firstBlood;
    }

    public int getFiveKills() {
        return fiveKills;
    }

    /**
     * getMScore reads the mScore field that the key m_score fills. Its meaning is not fixed
     * anywhere in this class.
     */
    public int getMScore() {
        return mScore;
    }

    public List<PlayerStats> getPlayers() {
        return players;
    }

    public int getR16Win() {
        return r16Win;
    }

    public int getScore() {
        return score;
    }

    public int getShScore() {
        return shScore;
    }

    public int getTenKills() {
        return tenKills;
    }

    public List<Integer> getUpWin() {
        return upWin;
    }

    public int getWin() {
        return win;
    }
}

/*
 * Maps one game's rounds from JSON. getRounds never hands back null.
 */
package dalnedor;

import java.util.ArrayList;
import java.util.List;

import app.json.JsonField;

public class GameRounds {
    @JsonField("game_id")
    private int gameId;
    @JsonField("match_id")
    private int matchId;
    @JsonField("round")
    private List<RoundInfo> round;

    public List<RoundInfo> getRounds() {
        // When the JSON gave no round array, this returns a new empty list that is not stored, so
        // adding to it leaves the object unchanged.
        return round == null ? new ArrayList<>() : round;
    }
}

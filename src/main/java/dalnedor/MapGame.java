/*
 * An EsportsItem that maps one map of a match from JSON. It holds the game, match and race ids,
 * the stage, the map name and logo, and one TeamStats entry per team.
 */
package dalnedor;

import java.util.ArrayList;

import app.json.JsonField;

public class MapGame implements EsportsItem {
    @JsonField("game_id")
    private int gameId;
    @JsonField("match_id")
    private int matchId;
    @JsonField("race_id")
    private int raceId;
    @JsonField("stage")
    private int stage;
    @JsonField("map_name")
    private String mapName;
    @JsonField("map_logo")
    private String mapLogo;
    @JsonField("teams")
    private ArrayList<TeamStats> teams;

    public String getMapName() {
        return mapName;
    }

    /**
     * Returns the stored list itself, with no null fallback and no copy.
     */
    public ArrayList<TeamStats> getTeams() {
        return teams;
    }
}

/*
 * Odds record for one match: win, score and handicap rate blocks plus a list of football match
 * records, all mapped from JSON keys.
 */
package matchdata;

import java.util.List;

import app.json.JsonField;

public class MatchOdds {
    @JsonField("match_id")
    public int matchId;

    @JsonField("game_id")
    public int gameId;

    @JsonField("type")
    public int type;

    @JsonField("win_rate")
    public RateInfo winRate;

    @JsonField("score_rate")
    public RateInfo scoreRate;

    @JsonField("handicap_rate")
    public RateInfo handicapRate;

    @JsonField("matches")
    public List<FootballMatch> matches;
}

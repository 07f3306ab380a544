/*
 * Rate with won, lost and drawn counts, each kept as the JSON string.
 */
package matchdata;

import app.json.JsonField;

public class RateInfo {

    @JsonField("rate")
    public String rate;

    @JsonField("won_count")
    public String wonCount;

    @JsonField("lost_count")
    public String lostCount;

    @JsonField("drawn_count")
    public String drawnCount;
}

/*
 * Base team model holding the id, name, English name and logo from JSON. TeamStats extends it with
 * per-map results.
 */
package dalnedor;

import app.json.JsonField;

public class TeamBase {
    @JsonField("team_id")
    private int teamId;
    @JsonField("name")
    private String name;
    @JsonField("name_en")
    private String nameEn;
    @JsonField("logo")
    private String logo;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }
}

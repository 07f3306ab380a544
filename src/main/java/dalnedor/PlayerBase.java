/*
 * Base player model holding the id, name, English name and logo from JSON. Each player stats class
 * below inherits these fields.
 */
package dalnedor;

import app.json.JsonField;

public class PlayerBase {

    @JsonField("player_id")
    private int playerId;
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

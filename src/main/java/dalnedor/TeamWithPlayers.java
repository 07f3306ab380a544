/*
 * Generic team model whose players list is typed by the PlayerBase subclass the caller chooses,
 * such as RolePlayer or a position stats class. One shape of team therefore serves several kinds
 * of player stats. It also carries HeroRecord entries under the key roles.
 */
package dalnedor;

import java.util.List;

import app.json.JsonField;

public class TeamWithPlayers<DATA extends PlayerBase> {

    /**
     * teamId is a boxed Integer, so it holds null rather than 0 when it is never set, unlike the
     * int ids in the other classes.
     */
    @JsonField("team_id")
    private Integer teamId;
    @JsonField("name")
    private String name;
    @JsonField("name_en")
    private String nameEn;
    @JsonField("logo")
    private String logo;
    @JsonField("players")
    private List<DATA> players;
    @JsonField("roles")
    private List<HeroRecord> roles;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public List<DATA> getPlayers() {
        return players;
    }

    public List<HeroRecord> getRoles() {
        return roles;
    }
}

/*
 * Maps a name, an English name and a logo URL. getLogo returns the value of the JSON key logo.
 */
package dalnedor;

import app.json.JsonField;

public class NameLogo {
    @JsonField("name")
    private String logo;
    @JsonField("name_en")
    private String nameEn;
    @JsonField("logo")
    private String logoUrl;

    public String getLogo() {
        return logoUrl;
    }
}

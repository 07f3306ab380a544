/*
 * Wraps a single logo string that the JSON mapper reads from the key logo.
 */
package dalnedor;

import app.json.JsonField;

public class LogoModel {
    @JsonField("logo")
    private String logo;

    public String getLogo() {
        return logo;
    }

}

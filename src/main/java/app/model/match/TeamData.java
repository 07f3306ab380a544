/*
 * Team details nested inside LiveMatch. Full and short names each fall back through zh, zht and en
 * to "". Each getter checks only its own three fields. The logo is returned as parsed, and
 * sourceId has no getter.
 */
package app.model.match;

import android.text.TextUtils;

import app.json.JsonField;

public class TeamData{
    @JsonField("logo")
    private String logo;

    @JsonField("sourceid")
    private int sourceId;

    @JsonField("name_zh")
    private String nameZh;

    @JsonField("short_name_zh")
    private String shortNameZh;

    @JsonField("name_zht")
    private String nameZht;

    @JsonField("short_name_zht")
    private String shortNameZht;

    @JsonField("name_en")
    private String nameEn;

    @JsonField("short_name_en")
    private String shortNameEn;

    /**
     * Returns "" rather than null when nameZh, nameZht and nameEn are all null or empty.
     */
    public String getName() {
        if (!TextUtils.isEmpty(nameZh)) {
            return nameZh;
        }
        if (!TextUtils.isEmpty(nameZht)) {
            return nameZht;
        }
        if (!TextUtils.isEmpty(nameEn)) {
            return nameEn;
        }
        return "";
    }

    /**
     * Does not fall back to the full name, so a team with only full names yields "".
     */
    public String getShortName() {
        if (!TextUtils.isEmpty(shortNameZh)) {
            return shortNameZh;
        }
        if (!TextUtils.isEmpty(shortNameZht)) {
            return shortNameZht;
        }
        if (!TextUtils.isEmpty(shortNameEn)) {
            return shortNameEn;
        }
        return "";
    }

    public String getLogo() {
        return logo;
    }

}

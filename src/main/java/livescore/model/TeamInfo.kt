/*
 * Gson model for a team nested in a match list item; only logo and short_name_zh are readable, and
 * MatchListItem uses them for team logos and names.
 */
package livescore.model

import com.google.gson.annotations.SerializedName

class TeamInfo {
    @SerializedName("id")
    private var id: Int = 0
    @SerializedName("sourceid")
    private var sourceId: Int = 0
    @SerializedName("short_name_zh")
    private var shortNameZh: String? = null
    @SerializedName("short_name_zht")
    private var shortNameZht: String? = null
    @SerializedName("short_name_en")
    private var shortNameEn: String? = null

    @SerializedName("logo")
    private var logo: String? = null

    fun getLogo(): String? {
        return logo
    }

    /**
     * Null when absent, which becomes a null team name.
     */
    fun getShortNameZh(): String? {
        return shortNameZh
    }
}

package livescore.model

import t7.c_2

/**
 * Only logo and short_name_zh have getters. The id, sourceid, zht and en names are held but not
 * returned.
 */
class TeamInfo {
    @c_2("id")
    private var id: Int = 0
    @c_2("sourceid")
    private var sourceId: Int = 0
    @c_2("short_name_zh")
    private var shortNameZh: String? = null
    @c_2("short_name_zht")
    private var shortNameZht: String? = null
    @c_2("short_name_en")
    private var shortNameEn: String? = null

    @c_2("logo")
    private var logo: String? = null

    fun getLogo(): String? {
        return logo
    }

    fun getShortNameZh(): String? {
        return shortNameZh
    }
}

/*
 * Gson model for a single match's detail payload, read through MatchInfo plus getters for the
 * nested details block and the technical statistics. Gson fills the private fields by their
 * serialized keys; a key missing from the JSON leaves the declared default, so lists, objects and
 * strings stay null and numbers stay 0. The MatchInfo getters read this payload's own keys, which
 * differ from those MatchListItem reads for the same getters.
 */
package livescore.model

import com.zalbenex.live.model.LiveAnchor
import com.google.gson.annotations.SerializedName

class MatchDetail : MatchInfo {
    @SerializedName("urlh5")
    private var urlH5: String? = null

    @SerializedName("pushurl1_tc")
    private var pushUrlTc: String? = null

    @SerializedName("match_str")
    private var matchStr: String? = null

    /**
     * An Int, as is servertime; a missing key leaves 0, and a non-numeric value makes Gson fail
     * the whole parse.
     */
    @SerializedName("starttime")
    private var startTime: Int = 0

    @SerializedName("match_date")
    private var matchDate: String? = null

    @SerializedName("servertime")
    private var serverTime: Int = 0

    /**
     * Parsed into LiveAnchor objects; like every list here, an absent key gives null rather than
     * an empty list.
     */
    @SerializedName("anchor_live")
    private var anchorLive: List<LiveAnchor>? = null

    /**
     * Public so callers read the timeline directly; the elements are TimelineEvent, while
     * MatchListItem maps its tlive key as nested GoalEvent lists.
     */
    @SerializedName("tlive")
    val tliveEvents: List<TimelineEvent>? = null

    @SerializedName("technology")
    private var technology: TechnologyInfo? = null

    @SerializedName("technical_statistics")
    private var technicalStatistics: List<TechnicalStat>? = null

    /**
     * Public and nullable; null whenever the space key is missing.
     */
    @SerializedName("space")
    val spaceInfo: SpaceInfo? = null

    @SerializedName("environment")
    private var environment: EnvironmentInfo? = null

    @SerializedName("trend")
    private var trend: List<TrendItem>? = null

    /**
     * Returned by getDetails; its stage scores are strings, unlike the integer-list stage scores
     * mapped on this class.
     */
    @SerializedName("details")
    private var details: MatchStatistics? = null

    @SerializedName("anchor_reserve")
    private var anchorReserve: List<LiveAnchor>? = null

    /**
     * A String here, while MatchListItem maps the same time key as an Int.
     */
    @SerializedName("time")
    private var time: String? = null

    @SerializedName("league_level")
    private var leagueLevel: Int = 0

    @SerializedName("le_id")
    private var leId: Int = 0

    @SerializedName("country_id")
    private var countryId: String? = null

    @SerializedName("competition_logo")
    private var competitionLogo: String? = null

    @SerializedName("competition_id")
    private var competitionId: Int = 0

    @SerializedName("competition")
    private var competition: String? = null

    @SerializedName("primary_color")
    private var primaryColor: String? = null

    @SerializedName("match_time")
    private var matchTime: String? = null

    /**
     * Public Int as delivered; a missing key reads as 0.
     */
    @SerializedName("is_collect")
    val isCollect: Int = 0

    @SerializedName("home_team_name")
    private var homeTeamName: String? = null

    /**
     * An integer list here, whereas MatchStatistics maps home_stats as a String; changing either
     * type affects only that class's parsing.
     */
    @SerializedName("home_stats")
    private var homeStats: List<Int>? = null

    @SerializedName("home_team_logo")
    private var homeTeamLogo: String? = null

    @SerializedName("away_stats")
    private var awayStats: List<Int>? = null

    @SerializedName("away_team_name")
    private var awayTeamName: String? = null

    @SerializedName("home_stage_score")
    private var homeStageScore: List<Int>? = null

    @SerializedName("away_team_logo")
    private var awayTeamLogo: String? = null

    @SerializedName("away_stage_score")
    private var awayStageScore: List<Int>? = null

    /**
     * Backs getHomeScore; MatchListItem reports home_scores_total instead, so the two MatchInfo
     * types read the score from different keys.
     */
    @SerializedName("home_score")
    private var homeScore: Int = 0

    @SerializedName("home_half_stats")
    private var homeHalfStats: List<Int>? = null

    @SerializedName("away_score")
    private var awayScore: Int = 0

    @SerializedName("away_half_stats")
    private var awayHalfStats: List<Int>? = null

    @SerializedName("sourceid")
    private var sourceId: Int = 0

    @SerializedName("home_yellow_card")
    private var homeYellowCard: Int = 0

    @SerializedName("vid")
    private var vid: String? = null

    @SerializedName("home_red_card")
    private var homeRedCard: Int = 0

    @SerializedName("home_team_name_en")
    private var homeTeamNameEn: String? = null

    @SerializedName("away_yellow_card")
    private var awayYellowCard: Int = 0

    @SerializedName("home_team_name_zht")
    private var homeTeamNameZht: String? = null

    @SerializedName("away_red_card")
    private var awayRedCard: Int = 0

    @SerializedName("away_team_name_en")
    private var awayTeamNameEn: String? = null

    @SerializedName("half_score")
    private var halfScore: String? = null

    @SerializedName("away_team_name_zht")
    private var awayTeamNameZht: String? = null

    @SerializedName("corner_kick")
    private var cornerKick: String? = null

    @SerializedName("status")
    private var status: Int = 0

    @SerializedName("overtime")
    private var overtime: String? = null

    /**
     * The value getState returns; the status and state fields are separate keys and are not
     * consulted.
     */
    @SerializedName("status_id")
    private var statusId: Int = 0

    @SerializedName("penalty_kick")
    private var penaltyKick: String? = null

    @SerializedName("status_sort")
    private var statusSort: String? = null

    @SerializedName("state")
    private var state: Int = 0

    @SerializedName("status_str")
    private var statusStr: String? = null

    @SerializedName("id")
    private var id: Int = 0

    @SerializedName("mlive")
    private var mlive: Int = 0

    @SerializedName("home_data")
    private var homeData: List<Int>? = null

    @SerializedName("reserve")
    private var reserve: Int = 0

    @SerializedName("away_data")
    private var awayData: List<Int>? = null

    @SerializedName("sort")
    private var sort: Int = 0

    @SerializedName("competition_name_zh")
    private var competitionNameZh: String? = null

    @SerializedName("anchor")
    private var anchor: List<LiveAnchor>? = null

    @SerializedName("competition_name_zht")
    private var competitionNameZht: String? = null

    @SerializedName("home_team_name_zh")
    private var homeTeamNameZh: String? = null

    @SerializedName("status_type")
    private var statusType: Int = 0

    @SerializedName("away_team_name_zh")
    private var awayTeamNameZh: String? = null

    @SerializedName("type")
    private var type: Int = 0

    @SerializedName("urlpc")
    private var urlPc: String? = null

    @SerializedName("pushurl1")
    private var pushUrl1: String? = null

    override fun getHomeScore(): Int {
        return homeScore
    }

    override fun getMatchTime(): String? {
        return matchTime
    }

    /**
     * Null when the payload has no details object, so callers must check before reading its
     * scores.
     */
    fun getDetails(): MatchStatistics? {
        return details
    }

    fun getTechnicalStatistics(): List<TechnicalStat>? {
        return technicalStatistics
    }

    /**
     * Reads home_team_name, not the _en, _zh or _zht variants; MatchListItem takes names from its
     * nested TeamInfo instead.
     */
    override fun getHomeTeamName(): String? {
        return homeTeamName
    }

    override fun getAwayScore(): Int {
        return awayScore
    }

    override fun getState(): Int {
        return statusId
    }

    override fun getAwayTeamName(): String? {
        return awayTeamName
    }

    override fun getAwayTeamLogo(): String? {
        return awayTeamLogo
    }

    override fun getHomeTeamLogo(): String? {
        return homeTeamLogo
    }

    /**
     * Returns competition_logo; MatchListItem's version always returns null, so shared display
     * code must handle a null logo.
     */
    override fun getCompetitionLogo(): String? {
        return competitionLogo
    }

    /**
     * Uses the competition key rather than competition_name_zh or competition_name_zht.
     */
    override fun getCompetitionName(): String? {
        return competition
    }


}

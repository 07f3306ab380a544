package livescore.model

import com.zalbenex.live.model.LiveAnchor
import t7.c_2

/**
 * A MatchInfo whose names and logos are flat fields, unlike MatchListItem. Stage scores are
 * List<Int> here, while details keeps string copies.
 */
class MatchDetail : MatchInfo {
    @c_2("urlh5")
    private var urlH5: String? = null

    @c_2("pushurl1_tc")
    private var pushUrlTc: String? = null

    @c_2("match_str")
    private var matchStr: String? = null

    @c_2("starttime")
    private var startTime: Int = 0

    @c_2("match_date")
    private var matchDate: String? = null

    @c_2("servertime")
    private var serverTime: Int = 0

    @c_2("anchor_live")
    private var anchorLive: List<LiveAnchor>? = null

    /**
     * Timeline events are a flat list here, unlike the nested GoalEvent lists in MatchListItem.
     */
    @c_2("tlive")
    private var tlive: List<TimelineEvent>? = null

    @c_2("technology")
    private var technology: TechnologyInfo? = null

    @c_2("technical_statistics")
    private var technicalStatistics: List<TechnicalStat>? = null

    @c_2("space")
    private var space: SpaceInfo? = null

    @c_2("environment")
    private var environment: EnvironmentInfo? = null

    @c_2("trend")
    private var trend: List<TrendItem>? = null

    /**
     * A separate statistics object with its own scores and state. Nothing here keeps them in step
     * with this object's fields.
     */
    @c_2("details")
    private var details: MatchStatistics? = null

    @c_2("anchor_reserve")
    private var anchorReserve: List<LiveAnchor>? = null

    @c_2("time")
    private var time: String? = null

    @c_2("league_level")
    private var leagueLevel: Int = 0

    @c_2("le_id")
    private var leId: Int = 0

    @c_2("country_id")
    private var countryId: String? = null

    @c_2("competition_logo")
    private var competitionLogo: String? = null

    @c_2("competition_id")
    private var competitionId: Int = 0

    @c_2("competition")
    private var competition: String? = null

    @c_2("primary_color")
    private var primaryColor: String? = null

    @c_2("match_time")
    private var matchTime: String? = null

    @c_2("is_collect")
    private var isCollect: Int = 0

    @c_2("home_team_name")
    private var homeTeamName: String? = null

    @c_2("home_stats")
    private var homeStats: List<Int>? = null

    @c_2("home_team_logo")
    private var homeTeamLogo: String? = null

    @c_2("away_stats")
    private var awayStats: List<Int>? = null

    @c_2("away_team_name")
    private var awayTeamName: String? = null

    @c_2("home_stage_score")
    private var homeStageScore: List<Int>? = null

    @c_2("away_team_logo")
    private var awayTeamLogo: String? = null

    @c_2("away_stage_score")
    private var awayStageScore: List<Int>? = null

    @c_2("home_score")
    private var homeScore: Int = 0

    @c_2("home_half_stats")
    private var homeHalfStats: List<Int>? = null

    @c_2("away_score")
    private var awayScore: Int = 0

    @c_2("away_half_stats")
    private var awayHalfStats: List<Int>? = null

    @c_2("sourceid")
    private var sourceId: Int = 0

    @c_2("home_yellow_card")
    private var homeYellowCard: Int = 0

    @c_2("vid")
    private var vid: String? = null

    @c_2("home_red_card")
    private var homeRedCard: Int = 0

    @c_2("home_team_name_en")
    private var homeTeamNameEn: String? = null

    @c_2("away_yellow_card")
    private var awayYellowCard: Int = 0

    @c_2("home_team_name_zht")
    private var homeTeamNameZht: String? = null

    @c_2("away_red_card")
    private var awayRedCard: Int = 0

    @c_2("away_team_name_en")
    private var awayTeamNameEn: String? = null

    @c_2("half_score")
    private var halfScore: String? = null

    @c_2("away_team_name_zht")
    private var awayTeamNameZht: String? = null

    @c_2("corner_kick")
    private var cornerKick: String? = null

    @c_2("status")
    private var status: Int = 0

    @c_2("overtime")
    private var overtime: String? = null

    @c_2("status_id")
    private var statusId: Int = 0

    @c_2("penalty_kick")
    private var penaltyKick: String? = null

    @c_2("status_sort")
    private var statusSort: String? = null

    @c_2("state")
    private var state: Int = 0

    @c_2("status_str")
    private var statusStr: String? = null

    @c_2("id")
    private var id: Int = 0

    @c_2("mlive")
    private var mlive: Int = 0

    @c_2("home_data")
    private var homeData: List<Int>? = null

    @c_2("reserve")
    private var reserve: Int = 0

    @c_2("away_data")
    private var awayData: List<Int>? = null

    @c_2("sort")
    private var sort: Int = 0

    @c_2("competition_name_zh")
    private var competitionNameZh: String? = null

    @c_2("anchor")
    private var anchor: List<LiveAnchor>? = null

    @c_2("competition_name_zht")
    private var competitionNameZht: String? = null

    @c_2("home_team_name_zh")
    private var homeTeamNameZh: String? = null

    @c_2("status_type")
    private var statusType: Int = 0

    @c_2("away_team_name_zh")
    private var awayTeamNameZh: String? = null

    @c_2("type")
    private var type: Int = 0

    @c_2("urlpc")
    private var urlPc: String? = null

    @c_2("pushurl1")
    private var pushUrl1: String? = null

    /**
     * Returns home_score, whereas MatchListItem returns home_scores_total for the same call.
     */
    override fun getHomeScore(): Int {
        return homeScore
    }

    override fun getMatchTime(): String? {
        return matchTime
    }

    fun getDetails(): MatchStatistics? {
        return details
    }

    fun getTliveEvents(): List<TimelineEvent>? {
        return tlive
    }

    fun getSpaceInfo(): SpaceInfo? {
        return space
    }

    fun getTechnicalStatistics(): List<TechnicalStat>? {
        return technicalStatistics
    }

    /**
     * Returns home_team_name, not the _zh, _zht or _en variants.
     */
    override fun getHomeTeamName(): String? {
        return homeTeamName
    }

    override fun getAwayScore(): Int {
        return awayScore
    }

    /**
     * Returns status_id. The separate status, state and status_type fields are not consulted.
     */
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
     * Returns competition_logo, while MatchListItem always returns null here.
     */
    override fun getCompetitionLogo(): String? {
        return competitionLogo
    }

    /**
     * Returns competition, not competition_name_zh or competition_name_zht.
     */
    override fun getCompetitionName(): String? {
        return competition
    }


}

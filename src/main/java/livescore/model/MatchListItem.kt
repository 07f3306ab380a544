package livescore.model

import t7.c_2

/**
 * A MatchInfo whose team names and logos come from the nested TeamInfo objects, not from the flat
 * home/away name fields.
 */
class MatchListItem : MatchInfo {
    @c_2("home_scores_total")
    private var homeScoresTotal: Int = 0

    @c_2("away_scores_total")
    private var awayScoresTotal: Int = 0

    @c_2("kind")
    private var kind: Int = 0

    @c_2("kind_name")
    private var kindName: String? = null

    @c_2("time_left")
    private var timeLeft: String? = null

    @c_2("status_name")
    private var statusName: String? = null

    @c_2("home_scores")
    private var homeScores: List<Int>? = null

    @c_2("away_scores")
    private var awayScores: List<Int>? = null

    @c_2("pushurl1")
    private var pushUrl1: String? = null

    @c_2("sourceid")
    private var sourceId: Int = 0

    @c_2("pushurl1_tc")
    private var pushUrlTc: String? = null

    @c_2("vid")
    private var vid: String? = null

    @c_2("starttime")
    private var startTime: Int = 0

    @c_2("match_time")
    private var matchTime: String? = null

    @c_2("servertime")
    private var serverTime: Int = 0

    @c_2("home_team_data")
    private var homeTeamData: TeamInfo? = null

    @c_2("status")
    private var status: Int = 0

    @c_2("away_team_data")
    private var awayTeamData: TeamInfo? = null

    @c_2("status_str")
    private var statusStr: String? = null

    @c_2("home_team_name_en")
    private var homeTeamNameEn: String? = null

    @c_2("home_score")
    private var homeScore: Int = 0

    @c_2("home_team_name_zht")
    private var homeTeamNameZht: String? = null

    @c_2("away_score")
    private var awayScore: Int = 0

    @c_2("away_team_name_en")
    private var awayTeamNameEn: String? = null

    @c_2("home_top_half")
    private var homeTopHalf: Int = 0

    @c_2("away_team_name_zht")
    private var awayTeamNameZht: String? = null

    @c_2("home_lower_half")
    private var homeLowerHalf: Int = 0

    @c_2("status_id")
    private var statusId: Int = 0

    @c_2("away_top_half")
    private var awayTopHalf: Int = 0

    @c_2("status_sort")
    private var statusSort: String? = null

    @c_2("away_lower_half")
    private var awayLowerHalf: Int = 0

    @c_2("mlive")
    private var mlive: Int = 0

    /**
     * Nested lists in which each inner list groups GoalEvent entries. MatchDetail keeps tlive as a
     * flat TimelineEvent list.
     */
    @c_2("tlive")
    private var tlive: List<List<GoalEvent>>? = null

    @c_2("status_type")
    private var statusType: Int = 0

    @c_2("technical_statistics")
    private var technicalStatistics: List<TechnicalStat>? = null

    @c_2("type")
    private var type: Int = 0

    @c_2("urlpc")
    private var urlPc: String? = null

    @c_2("urlh5")
    private var urlH5: String? = null

    @c_2("time")
    private var time: Int = 0

    @c_2("league_level")
    private var leagueLevel: Int = 0

    @c_2("le_id")
    private var leId: Int = 0

    @c_2("competition_id")
    private var competitionId: Int = 0

    @c_2("is_collect")
    private var isCollect: Int = 0

    @c_2("id")
    private var id: Int = 0

    @c_2("short_name_zh")
    private var shortNameZh: String? = null

    @c_2("short_name_zht")
    private var shortNameZht: String? = null

    @c_2("short_name_en")
    private var shortNameEn: String? = null

    @c_2("away_team_id")
    private var awayTeamId: Int = 0

    /**
     * Returns home_scores_total, not home_score, so it always equals getHomeScoreTotal.
     */
    override fun getHomeScore(): Int {
        return homeScoresTotal
    }

    override fun getMatchTime(): String? {
        return matchTime
    }

    /**
     * Per-stage scores, which may be null.
     */
    fun getAwayScores(): List<Int>? {
        return awayScores
    }

    fun getAwayScoreTotal(): Int = awayScoresTotal

    fun getHomeScores(): List<Int>? {
        return homeScores
    }

    fun getHomeScoreTotal(): Int = homeScoresTotal

    /**
     * Null when home_team_data is null. Only the zh short name is used, never the zht or en names.
     */
    override fun getHomeTeamName(): String? {
        return homeTeamData?.getShortNameZh()
    }

    fun getTechnicalStatistics(): List<TechnicalStat>? {
        return technicalStatistics
    }

    /**
     * Returns away_scores_total, not away_score, so it always equals getAwayScoreTotal.
     */
    override fun getAwayScore(): Int {
        return awayScoresTotal
    }

    /**
     * Returns status_id, not status, status_type or status_sort.
     */
    override fun getState(): Int {
        return statusId
    }

    fun getTlive(): List<List<GoalEvent>>? {
        return tlive
    }

    override fun getAwayTeamName(): String? {
        return awayTeamData?.getShortNameZh()
    }

    override fun getAwayTeamLogo(): String? {
        return awayTeamData?.getLogo()
    }

    override fun getHomeTeamLogo(): String? {
        return homeTeamData?.getLogo()
    }

    /**
     * Always null, because no field here holds a competition logo.
     */
    override fun getCompetitionLogo(): String? {
        return null
    }

    /**
     * This item's own short_name_zh is used as the competition name.
     */
    override fun getCompetitionName(): String? {
        return shortNameZh
    }

}

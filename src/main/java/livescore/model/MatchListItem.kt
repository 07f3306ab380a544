/*
 * Gson model for one row of the match list, read through MatchInfo like MatchDetail. Team names
 * and logos come from the nested home_team_data and away_team_data objects, scores from
 * home_scores_total and away_scores_total, and the competition name from short_name_zh. Absent
 * keys keep the declared defaults, so a missing team object leaves its name and logo null and a
 * missing total reads as 0.
 */
package livescore.model

import com.google.gson.annotations.SerializedName

class MatchListItem : MatchInfo {
    /**
     * Backs both getHomeScore and getHomeScoreTotal, so the two always return the same value;
     * home_score below is a separate key.
     */
    @SerializedName("home_scores_total")
    private var homeScoresTotal: Int = 0

    /**
     * Backs both getAwayScore and getAwayScoreTotal.
     */
    @SerializedName("away_scores_total")
    private var awayScoresTotal: Int = 0

    @SerializedName("kind")
    private var kind: Int = 0

    @SerializedName("kind_name")
    private var kindName: String? = null

    @SerializedName("time_left")
    private var timeLeft: String? = null

    @SerializedName("status_name")
    private var statusName: String? = null

    /**
     * Returned unchanged by getHomeScores; null, not an empty list, when the key is absent.
     */
    @SerializedName("home_scores")
    private var homeScores: List<Int>? = null

    @SerializedName("away_scores")
    private var awayScores: List<Int>? = null

    @SerializedName("pushurl1")
    private var pushUrl1: String? = null

    @SerializedName("sourceid")
    private var sourceId: Int = 0

    @SerializedName("pushurl1_tc")
    private var pushUrlTc: String? = null

    @SerializedName("vid")
    private var vid: String? = null

    @SerializedName("starttime")
    private var startTime: Int = 0

    @SerializedName("match_time")
    private var matchTime: String? = null

    @SerializedName("servertime")
    private var serverTime: Int = 0

    /**
     * Supplies getHomeTeamName and getHomeTeamLogo; when it is null, both getters return null
     * through the safe call rather than throwing.
     */
    @SerializedName("home_team_data")
    private var homeTeamData: TeamInfo? = null

    @SerializedName("status")
    private var status: Int = 0

    /**
     * Supplies the away name and logo the same way; a null object yields null for both.
     */
    @SerializedName("away_team_data")
    private var awayTeamData: TeamInfo? = null

    @SerializedName("status_str")
    private var statusStr: String? = null

    @SerializedName("home_team_name_en")
    private var homeTeamNameEn: String? = null

    @SerializedName("home_score")
    private var homeScore: Int = 0

    @SerializedName("home_team_name_zht")
    private var homeTeamNameZht: String? = null

    @SerializedName("away_score")
    private var awayScore: Int = 0

    @SerializedName("away_team_name_en")
    private var awayTeamNameEn: String? = null

    @SerializedName("home_top_half")
    private var homeTopHalf: Int = 0

    @SerializedName("away_team_name_zht")
    private var awayTeamNameZht: String? = null

    @SerializedName("home_lower_half")
    private var homeLowerHalf: Int = 0

    /**
     * The value getState returns, matching MatchDetail; status and status_type are separate keys.
     */
    @SerializedName("status_id")
    private var statusId: Int = 0

    @SerializedName("away_top_half")
    private var awayTopHalf: Int = 0

    @SerializedName("status_sort")
    private var statusSort: String? = null

    @SerializedName("away_lower_half")
    private var awayLowerHalf: Int = 0

    @SerializedName("mlive")
    private var mlive: Int = 0

    /**
     * Public nested list: each inner list holds GoalEvent entries, which report type -1 and
     * goal_type as position through EventInfo. MatchDetail maps its tlive key as a flat
     * TimelineEvent list instead.
     */
    @SerializedName("tlive")
    val tlive: List<List<GoalEvent>>? = null

    @SerializedName("status_type")
    private var statusType: Int = 0

    @SerializedName("technical_statistics")
    private var technicalStatistics: List<TechnicalStat>? = null

    @SerializedName("type")
    private var type: Int = 0

    @SerializedName("urlpc")
    private var urlPc: String? = null

    @SerializedName("urlh5")
    private var urlH5: String? = null

    /**
     * An Int here, whereas MatchDetail maps time as a String.
     */
    @SerializedName("time")
    private var time: Int = 0

    @SerializedName("league_level")
    private var leagueLevel: Int = 0

    @SerializedName("le_id")
    private var leId: Int = 0

    @SerializedName("competition_id")
    private var competitionId: Int = 0

    @SerializedName("is_collect")
    val isCollect: Int = 0

    @SerializedName("id")
    private var id: Int = 0

    /**
     * Read by getCompetitionName; the team names come from TeamInfo's own short_name_zh, not from
     * this field.
     */
    @SerializedName("short_name_zh")
    private var shortNameZh: String? = null

    @SerializedName("short_name_zht")
    private var shortNameZht: String? = null

    @SerializedName("short_name_en")
    private var shortNameEn: String? = null

    @SerializedName("away_team_id")
    private var awayTeamId: Int = 0

    override fun getHomeScore(): Int {
        return homeScoresTotal
    }

    override fun getMatchTime(): String? {
        return matchTime
    }

    fun getAwayScores(): List<Int>? {
        return awayScores
    }

    fun getAwayScoreTotal(): Int = awayScoresTotal

    fun getHomeScores(): List<Int>? {
        return homeScores
    }

    fun getHomeScoreTotal(): Int = homeScoresTotal

    override fun getHomeTeamName(): String? {
        return homeTeamData?.getShortNameZh()
    }

    fun getTechnicalStatistics(): List<TechnicalStat>? {
        return technicalStatistics
    }

    override fun getAwayScore(): Int {
        return awayScoresTotal
    }

    override fun getState(): Int {
        return statusId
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
     * This model maps no competition logo key, so the result is always null and callers need a
     * fallback.
     */
    override fun getCompetitionLogo(): String? {
        return null
    }

    override fun getCompetitionName(): String? {
        return shortNameZh
    }

}

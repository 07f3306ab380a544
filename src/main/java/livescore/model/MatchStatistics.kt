/*
 * Gson model for the details block of MatchDetail, exposing only both sides' total and stage
 * scores and the state. Its stage scores and stats arrive as strings, not the integer lists
 * MatchDetail maps for keys of the same names.
 */
package livescore.model

import com.google.gson.annotations.SerializedName

class MatchStatistics {
    /// id
    @SerializedName("id")
    private var id = 0

    /// 赛事ID
    @SerializedName("match_id")
    private var matchId = 0

    /// 完赛
    @SerializedName("finished")
    private var finished = 0

    /// 状态
    @SerializedName("state")
    private var state = 0

    /**
     * An Int like addtime; a missing key leaves 0.
     */
    @SerializedName("time")
    private var time = 0

    // 主场胜
    @SerializedName("home_win")
    private var homeWin = 0

    // 主队总比分
    @SerializedName("home_score")
    private var homeScore = 0

    /// 主队分段比分
    @SerializedName("home_stage_score")
    private var homeStageScore: String? = null


    // 主队数据统计
    @SerializedName("home_stats")
    private var homeStats: String? = null


    // 主队半场数据统计
    @SerializedName("home_half_stats")
    private var homeHalfStats: String? = null

    // 主队阵容
    @SerializedName("home_players")
    private var homePlayers: String? = null

    // 客场胜
    @SerializedName("away_win")
    private var awayWin = 0

    // 客队总比分
    @SerializedName("away_score")
    private var awayScore = 0

    /// 客队分段比分
    @SerializedName("away_stage_score")
    private var awayStageScore: String? = null

    // 客队数据统计
    @SerializedName("away_stats")
    private var awayStats: String? = null

    // 客队半场数据统计
    @SerializedName("away_half_stats")
    private var awayHalfStats: String? = null

    // 客队阵容
    @SerializedName("away_players")
    private var awayPlayers: String? = null

    @SerializedName("addtime")
    private var addTime = 0


    /**
     * Defaults to 0 when the key is missing, so a 0 does not prove the JSON held one.
     */
    fun getAwayScore(): Int = awayScore

    /**
     * Returns the raw string as received, with no parsing; null when the key is absent.
     */
    fun getAwayStageScore(): String? {
        return awayStageScore
    }

    fun getHomeScore(): Int {
        return homeScore
    }

    fun getHomeStageScore(): String? {
        return homeStageScore
    }

    /**
     * Returns the state key, whereas the MatchInfo getState implementations return status_id.
     */
    fun getState(): Int {
        return state
    }
}

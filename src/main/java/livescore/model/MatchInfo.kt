/*
 * Getters that MatchListItem and MatchDetail each implement from their own JSON fields.
 */
package livescore.model

interface MatchInfo {
    fun getHomeScore(): Int
    fun getMatchTime(): String?
    fun getHomeTeamName(): String?
    fun getAwayScore(): Int
    /**
     * Implementations here return status_id.
     */
    fun getState(): Int
    fun getAwayTeamName(): String?
    fun getAwayTeamLogo(): String?
    fun getHomeTeamLogo(): String?
    fun getCompetitionLogo(): String?
    fun getCompetitionName(): String?
}

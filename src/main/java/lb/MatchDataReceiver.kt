package lb

import listener.MatchDataListener
import livescore.model.MatchInfo

/**
 * A page that draws the match its host loaded. Matches the host pushes through
 * MatchDataListener.onMatchDataLoaded arrive in showMatchData.
 */
interface MatchDataReceiver : MatchDataListener {
    fun showMatchData(m: MatchInfo?)

    override fun bindData(info: MatchInfo?) {
        showMatchData(info)
    }
}

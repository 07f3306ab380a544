package data

import listener.MatchDataListener
import livescore.model.MatchInfo

/**
 * A page that shows one match's details. Matches the host pushes through
 * MatchDataListener.onMatchDataLoaded arrive in setDetail.
 */
interface DataConsumer : MatchDataListener {
    fun setDetail(detail: MatchInfo?)

    override fun bindData(info: MatchInfo?) {
        setDetail(info)
    }
}

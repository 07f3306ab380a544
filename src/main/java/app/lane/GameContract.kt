package app.lane

import app.base2.ActivityCallback
import com.bumptech.glide.k_2
import dalnedor.PlayerBase
import dalnedor.TeamWithPlayers

interface GameContract : ActivityCallback {

    val laneKey: Int
    fun getRequestManager2(): k_2
    fun requestRefresh(laneKey: Int)
    /**
     * Receives the team data for one lane, which may be null.
     */
    fun setLaneData(data: List<TeamWithPlayers<PlayerBase>>?)
    val source: String
}

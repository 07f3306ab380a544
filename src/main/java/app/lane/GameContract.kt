/*
 * Defines what one lane page exposes to its presenter: lane index and source, an image request
 * manager, refreshing by match count, and receiving team data.
 */
package app.lane

import app.base2.ActivityCallback
import com.bumptech.glide.RequestManager
import dalnedor.PlayerBase
import dalnedor.TeamWithPlayers

interface GameContract : ActivityCallback {

    val laneKey: Int
    fun getRequestManager2(): RequestManager
    fun requestRefresh(matchCount: Int)
    fun setLaneData(data: List<TeamWithPlayers<out PlayerBase>>?)
    val source: String
}

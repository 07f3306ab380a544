/*
 * Fallback card for game ids without their own stats view: it inflates an empty layout and ignores
 * any data it is given.
 */
package app.lane

import android.view.LayoutInflater
import android.view.View
import app.binding.EmptyLayoutBinding
import app.esports.StatsCard
import dalnedor.PlayerBase
import dalnedor.TeamWithPlayers

class LayoutGameView(inflater: LayoutInflater) : StatsCard<TeamWithPlayers<PlayerBase>> {

    private val binding = EmptyLayoutBinding.inflate(inflater)

    override val rootView: View
        get() = binding.root

    override fun bindData(players: List<TeamWithPlayers<PlayerBase>>?) {
    }
}

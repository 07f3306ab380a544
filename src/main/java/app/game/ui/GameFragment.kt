/*
 * Shows one game's statistics using a view holder chosen from the gameId argument, and asks
 * GamePresenter for the game's data on first resume. Each listener callback passes its frame to
 * that single holder through bind2. The holder must be created in createContentView before any
 * callback arrives, because gameView is lateinit.
 */
package app.game.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.base2.PresenterFragment
import esports.csgo.stats.CsgoMapStatsHolder
import esports.csgo.stats.DataBinder
import esports.csgo.stats.EsportsEmptyViewHolder
import esports.csgo.stats.EsportsMatchViewHolder
import esports.csgo.stats.MobaStatsHolder
import esports.csgo.stats.ScrollGameView
import dalnedor.EsportsItem
import dalnedor.MapGame
import dalnedor.TimelineFrameA
import dalnedor.TimelineFrameB
import dalnedor.TimelineFrameC

class GameFragment : PresenterFragment<GamePresenter>(), GameEventListener {

    private lateinit var gameView: DataBinder<in EsportsItem>

    override fun createContentView(inflater: LayoutInflater): View {
        // Ids 1 to 4 pick a specific holder; 0, which is also the value when the argument is
        // missing, or any other id falls back to EsportsEmptyViewHolder.
        gameView = when (getGameId()) {
            1 -> MobaStatsHolder(inflater, requestManager)
            2 -> CsgoMapStatsHolder(inflater, requestManager)
            3 -> ScrollGameView(inflater, requestManager)
            4 -> EsportsMatchViewHolder(inflater, requestManager)
            else -> EsportsEmptyViewHolder(inflater)
        } as DataBinder<in EsportsItem>
        return gameView.getView()
    }

    override fun onRoundEvent(frameA: TimelineFrameA) {
        // If the frame is not an EsportsItem, as? turns it into null and bind2 receives null.
        gameView.bind2(frameA as? EsportsItem)
    }

    override fun onTurnEvent(frameB: MapGame) {
        gameView.bind2(frameB as? EsportsItem)
    }

    override fun createPresenter(): GamePresenter {
        return GamePresenter(this)
    }

    override fun onMatchUpdate(frameC: TimelineFrameC) {
        gameView.bind2(frameC as? EsportsItem)
    }

    override fun onScoreEvent(frameD: TimelineFrameB) {
        gameView.bind2(frameD as? EsportsItem)
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // Runs once, on the first resume. The trailing lambda is empty, so nothing extra happens
        // after the load.
        presenter.getGameInfo(getGameId(), getRoundId()) {}
    }

    private fun getGameId() = ensureArguments().getInt("gameId", 0)

    private fun getRoundId() = ensureArguments().getInt("roundId", 0)

    companion object {
        // All three ids go into the arguments bundle, which the fragment keeps when it is
        // recreated. Only gameId and roundId are read in this class.
        fun newInstance(matchId: Int, gameId: Int, roundId: Int): GameFragment =
            GameFragment().apply {
                arguments = Bundle().apply {
                    putInt("matchId", matchId)
                    putInt("gameId", gameId)
                    putInt("roundId", roundId)
                }
            }
    }
}

/*
 * Shows one lane page of team and player stats for a match. It reads game, match, lane and source
 * from its arguments, and picks a card view by game id when the view is created. On first resume
 * it asks the presenter for the match list. The presenter is built with this fragment as its
 * contract, and setLaneData hands each list it receives to the chosen card. The card must exist
 * before any data arrives, because mGameView is lateinit and is only set in createContentView.
 */
package app.lane

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.base2.PresenterFragment
import app.esports.EsportsStatsPanel
import app.esports.MatchStatsCard
import app.esports.PlayerStatsSection
import app.esports.StatsCard
import app.esports.TeamSectionAdapter
import dalnedor.PlayerBase
import dalnedor.TeamWithPlayers

class GameFragment: PresenterFragment<MatchListPresenter>(), GameContract {

    private lateinit var mGameView: StatsCard<TeamWithPlayers<PlayerBase>>

    /**
     * Reads -1 when the argument is missing; newInstance always sets it.
     */
    override val laneKey: Int
        get() = ensureArguments().getInt("laneKey", -1)

    override fun createContentView(inflater: LayoutInflater): View {
        // Game ids 1 to 4 get their own card; any other id, including the default 0, gets an empty
        // layout that ignores data.
        mGameView = when(gameId) {
            1 -> MatchStatsCard(inflater, this)
            2 -> TeamSectionAdapter(inflater, this)
            3 -> EsportsStatsPanel(inflater, this)
            4 -> PlayerStatsSection(inflater, this)
            else -> LayoutGameView(inflater)
        } as StatsCard<TeamWithPlayers<PlayerBase>>
        return mGameView.rootView
    }

    private val gameId: Int
        get() = ensureArguments().getInt("gameId", 0)
    private val matchId: Int
        get() = ensureArguments().getInt("matchId", 2)

    private fun doNothing() {

    }

    override fun onFirstResume() {
        super.onFirstResume()

        // 100 counts all recent matches, the cards' "all" choice.
        requestRefresh(100)
    }

    override fun requestRefresh(matchCount: Int) {
        presenter.loadMatchList(gameId, matchId, matchCount) { doNothing() }
    }

    override val source: String
        get() = ensureArguments().getString("source", "")

    override fun createPresenter(): MatchListPresenter = MatchListPresenter(this)

    override fun setLaneData(data: List<TeamWithPlayers<out PlayerBase>>?) {
        // Unchecked cast from the out-projected list to the card's invariant type; a null list is
        // passed on unchanged.
        mGameView.bindData(data as List<TeamWithPlayers<PlayerBase>>?)
    }

    companion object Factory {
        /**
         * Stores each value under the same key its getter reads, so no getter falls back to its
         * default.
         */
        fun newInstance(gameId: Int, matchId: Int, laneKey: Int, source: String): GameFragment {
            val fragment = GameFragment()
            val bundle = Bundle()
            bundle.putInt("matchId", matchId)
            bundle.putInt("gameId", gameId)
            bundle.putInt("laneKey", laneKey)
            bundle.putString("source", source)
            fragment.arguments = bundle
            return fragment
        }
    }
}

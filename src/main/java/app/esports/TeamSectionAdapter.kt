/*
 * Fills a card that lists the players of two teams side by side, one row per pair. A loading view
 * shows until bindData runs; a null list then shows a developing layout and an empty list shows an
 * empty layout. Otherwise the first two teams supply the header logos and names. Their player
 * lists are joined by index into pairs and handed to teamAdapter.
 */
package app.esports

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LineupPlayerCsgoBinding
import app.esports.stats.PlayerStatsCsgoAdapter
import app.lane.GameContract
import app.ui.image2.ImageLoader2
import com.smallnine.live.R
import kotlin.Pair as Pair2
import dalnedor.RolePlayer
import dalnedor.TeamWithPlayers

class TeamSectionAdapter(
    private val inflater: LayoutInflater,
    private val playerView: GameContract
) : StatsCard<TeamWithPlayers<RolePlayer>> {
    private val binding = LineupPlayerCsgoBinding.inflate(inflater)
    private val teamAdapter = PlayerStatsCsgoAdapter(playerView.getRequestManager2())

    init {
        binding.playerTechnicalStats.adapter=teamAdapter
        val loadingView = inflater.inflate(R.layout.layout_loading, null, false)
        teamAdapter.setEmptyView(loadingView)
        binding.playerTechnicalStats.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
    }
    override val rootView: View get() = binding.root

    override fun bindData(teams: List<TeamWithPlayers<RolePlayer>>?) {
        // A null list hides the team header, clears the rows and swaps in the developing layout as
        // the empty view.
        val statsItems = teams ?: run {
            binding.layoutTeam.visibility = View.GONE
            teamAdapter.setList(null)
            val developingLayout = inflater.inflate(R.layout.layout_developing, null, false)
            teamAdapter.setEmptyView(developingLayout)
            return
        }

        if (statsItems.isEmpty()) {
            binding.layoutTeam.visibility = View.GONE
            teamAdapter.setList(null)
            val emptyView = inflater.inflate(R.layout.layout_empty, null, false)
            teamAdapter.setEmptyView(emptyView)
            return
        }

        // The team header is hidden when the host's source equals "detail" and shown for any other
        // value.
        binding.layoutTeam.visibility = if(playerView.source != "detail") View.VISIBLE else View.GONE
        val statsRows = mutableListOf<Pair2<RolePlayer?, RolePlayer?>>()
        val statsLeft = statsItems.getOrNull(0)
        val statsRight = statsItems.getOrNull(1)

        ImageLoader2.loadImage(
            requestManager = playerView.getRequestManager2(),
            url = statsLeft?.logo,
            imageView = binding.homeTeamLogo,
        )
        binding.homeTeamName.text = statsLeft?.name

        ImageLoader2.loadImage(
            requestManager = playerView.getRequestManager2(),
            url = statsRight?.logo,
            imageView = binding.awayTeamLogo,
        )
        binding.awayTeamName.text = statsRight?.name

        val leftPlayers = statsLeft?.players
        val rightPlayers = statsRight?.players
        // With 5 home and 4 away players, maxSize is 5 and the last row is (fifth home player,
        // null). If both lists are null, no rows are built and setList receives an empty list.
        val maxSize = maxOf(leftPlayers?.size ?: 0, rightPlayers?.size ?: 0)

        // Pair home and away players row by row; the shorter side is padded with null.
        for (index in 0 until maxSize) {
            val home = leftPlayers?.getOrNull(index)
            val away = rightPlayers?.getOrNull(index)
            statsRows.add(
                Pair2(home,away)
            )
        }
        teamAdapter.setList(statsRows)
    }
}

/*
 * Builds and fills a card that compares one player from each of two teams: team logos and names,
 * the two players' avatars and names, six stat rows, and each team's role grid. The constructor
 * wires three RecyclerViews and shows a loading view until bindData runs. bindData takes the first
 * two teams as home and away and picks each team's player at playerView.laneKey. It passes both
 * players, either of which may be null, through the row builders into statRowAdapter. A null team
 * list shows a developing layout, an empty list shows an empty layout, and picking a match count
 * in the header dialog asks playerView to refresh with the chosen key.
 */
package app.esports

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.EsportsLineupDota2PlayerBinding
import app.binding.PlayerRolesBinding
import app.esports.stats.PlayerRoleAdapter
import app.esports.stats.PlayerStatsLolAdapter
import app.lane.GameContract
import app.ui.image2.ImageLoader2
import com.zalbenex.live.util.DialogUtil
import com.zalbenex.live.util.ResUtils
import com.smallnine.live.R
import dalnedor.PositionStatsA
import dalnedor.TeamWithPlayers
import java.util.Locale

class PlayerStatsSection(
    private val layoutInflater: LayoutInflater,
    private val playerView: GameContract
) : StatsCard<TeamWithPlayers<PositionStatsA>> {
    private val binding = EsportsLineupDota2PlayerBinding.inflate(layoutInflater)
    /**
     * Binds the role views from the same root as binding rather than inflating a second layout, so
     * both bindings drive one view tree.
     */
    private val statsBinding = PlayerRolesBinding.bind(binding.root)
    private val statRowAdapter = PlayerStatsLolAdapter()
    /**
     * Home and away role grids each get their own adapter instance, and both use the host's
     * request manager.
     */
    private val leftAdapter = PlayerRoleAdapter(playerView.getRequestManager2())
    private val rightAdapter = PlayerRoleAdapter(playerView.getRequestManager2())

    init {
        statsBinding.homeRoles.adapter=leftAdapter
        statsBinding.homeRoles.layoutManager = GridLayoutManager(binding.root.context, 3, GridLayoutManager.VERTICAL, false)
        statsBinding.awayRoles.adapter=rightAdapter
        // This is the same three-column grid as the home side, but the last argument turns on
        // reverseLayout, so the away grid lays out its items in reverse order.
        statsBinding.awayRoles.layoutManager = GridLayoutManager(binding.root.context, 3, GridLayoutManager.VERTICAL, true)

        binding.playerTechnicalStats.adapter=statRowAdapter
        // Until bindData supplies rows, the stats list shows this loading view as its empty view.
        // bindData later replaces it with a developing or empty layout when there is nothing to
        // show.
        val loadingView = layoutInflater.inflate(R.layout.layout_loading, null, false)
        statRowAdapter.setEmptyView(loadingView)
        binding.playerTechnicalStats.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)

    }

    /** Root view hosting all section UI. */
    override val rootView: View get() = binding.root

    /**
     * Every row builder follows one pattern. A missing player or field becomes 0.0 in the numeric
     * values, while the display strings are formatted from the raw nullable fields, so a row is
     * still produced when either side is absent.
     */
    private fun buildDamageRow(
        homePlayer: PositionStatsA?,
        awayPlayer: PositionStatsA?
    ): PlayerStatsLolAdapter.ItemData {
        val label = ResUtils.getAppString(R.string.dota2_stats_damage_avg)
        val homeValue = homePlayer?.damageAvg ?: 0.0
        val awayValue = awayPlayer?.damageAvg ?: 0.0
        val homeDisplay = StatsCard.FORMATTER.formatNumber(homePlayer?.damageAvg)
        val awayDisplay = StatsCard.FORMATTER.formatNumber(awayPlayer?.damageAvg)
        return PlayerStatsLolAdapter.ItemData(label, homeValue, awayValue, homeDisplay, awayDisplay)
    }

    private fun buildGpmRow(
        homePlayer: PositionStatsA?,
        awayPlayer: PositionStatsA?
    ): PlayerStatsLolAdapter.ItemData {
        val label = ResUtils.getAppString(R.string.dota2_stats_gpm)
        val homeValue = homePlayer?.goldPerMin ?: 0.0
        val awayValue = awayPlayer?.goldPerMin ?: 0.0
        val homeDisplay = StatsCard.FORMATTER.formatNumber(homePlayer?.goldPerMin)
        val awayDisplay = StatsCard.FORMATTER.formatNumber(awayPlayer?.goldPerMin)
        return PlayerStatsLolAdapter.ItemData(label, homeValue, awayValue, homeDisplay, awayDisplay)
    }

    private fun buildKdaRow(
        homePlayer: PositionStatsA?,
        awayPlayer: PositionStatsA?
    ): PlayerStatsLolAdapter.ItemData {
        val label = ResUtils.getAppString(R.string.dota2_stats_kda)
        val homeValue = homePlayer?.kdaAvg ?: 0.0
        val awayValue = awayPlayer?.kdaAvg ?: 0.0
        val homeDisplay = StatsCard.FORMATTER.formatNumber(homePlayer?.kdaAvg)
        val awayDisplay = StatsCard.FORMATTER.formatNumber(awayPlayer?.kdaAvg)
        // For killAvg 4.0, deathAvg 2.5 and assistAvg 7.36, this gives "4.0/2.5/7.4". The default
        // locale's decimal separator is used, so some locales print "4,0/2,5/7,4", and a null
        // player gives "0.0/0.0/0.0".
        val homeFraction = String.format(
            Locale.getDefault(),
            "%.1f/%.1f/%.1f",
            homePlayer?.killAvg ?: 0.0,
            homePlayer?.deathAvg ?: 0.0,
            homePlayer?.assistAvg ?: 0.0
        )
        val awayFraction = String.format(
            Locale.getDefault(),
            "%.1f/%.1f/%.1f",
            awayPlayer?.killAvg ?: 0.0,
            awayPlayer?.deathAvg ?: 0.0,
            awayPlayer?.assistAvg ?: 0.0
        )
        // KDA and win rate pass two extra strings, one per side, that carry the breakdown text.
        // The other four rows use the five-argument form.
        return PlayerStatsLolAdapter.ItemData(
            label,
            homeValue,
            awayValue,
            homeDisplay,
            awayDisplay,
            homeFraction,
            awayFraction
        )
    }

    private fun buildWinRateRow(
        homePlayer: PositionStatsA?,
        awayPlayer: PositionStatsA?
    ): PlayerStatsLolAdapter.ItemData {
        val label = ResUtils.getAppString(R.string.lol_stats_match_win_rate)
        val homeValue = homePlayer?.matchWinRate ?: 0.0
        val awayValue = awayPlayer?.matchWinRate ?: 0.0
        // Win rate and kill participation go through formatPercent, while the other rows use
        // formatNumber, and the same raw fractions still feed homeValue and awayValue.
        val homeDisplay = StatsCard.FORMATTER.formatPercent(homePlayer?.matchWinRate)
        val awayDisplay = StatsCard.FORMATTER.formatPercent(awayPlayer?.matchWinRate)
        // For 12 wins and 8 losses this produces "win:12, lose:8". When the player is missing,
        // both counts fall back to 0.
        val homeRecord = String.format(
            Locale.getDefault(),
            "win:%d, lose:%d",
            homePlayer?.matchWin ?: 0,
            homePlayer?.matchLose ?: 0
        )
        val awayRecord = String.format(
            Locale.getDefault(),
            "win:%d, lose:%d",
            awayPlayer?.matchWin ?: 0,
            awayPlayer?.matchLose ?: 0
        )
        return PlayerStatsLolAdapter.ItemData(
            label,
            homeValue,
            awayValue,
            homeDisplay,
            awayDisplay,
            homeRecord,
            awayRecord
        )
    }

    private fun buildParticipationRow(
        homePlayer: PositionStatsA?,
        awayPlayer: PositionStatsA?
    ): PlayerStatsLolAdapter.ItemData {
        val label = ResUtils.getAppString(R.string.dota2_stats_participation_avg)
        val homeValue = homePlayer?.killParticipationAvg ?: 0.0
        val awayValue = awayPlayer?.killParticipationAvg ?: 0.0
        val homeDisplay = StatsCard.FORMATTER.formatPercent(homePlayer?.killParticipationAvg)
        val awayDisplay = StatsCard.FORMATTER.formatPercent(awayPlayer?.killParticipationAvg)
        return PlayerStatsLolAdapter.ItemData(label, homeValue, awayValue, homeDisplay, awayDisplay)
    }

    private fun buildXpmRow(
        homePlayer: PositionStatsA?,
        awayPlayer: PositionStatsA?
    ): PlayerStatsLolAdapter.ItemData {
        val label = ResUtils.getAppString(R.string.dota2_stats_xpm)
        val homeValue = homePlayer?.expPerMin ?: 0.0
        val awayValue = awayPlayer?.expPerMin ?: 0.0
        val homeDisplay = StatsCard.FORMATTER.formatNumber(homePlayer?.expPerMin)
        val awayDisplay = StatsCard.FORMATTER.formatNumber(awayPlayer?.expPerMin)
        return PlayerStatsLolAdapter.ItemData(label, homeValue, awayValue, homeDisplay, awayDisplay)
    }

    private fun submitRows(
        homePlayer: PositionStatsA?,
        awayPlayer: PositionStatsA?
    ) {
        // Replaces the row list with six rows in a fixed order: win rate, KDA, participation, GPM,
        // XPM, then damage.
        statRowAdapter.setList(
            listOf(
                buildWinRateRow(homePlayer, awayPlayer),
                buildKdaRow(homePlayer, awayPlayer),
                buildParticipationRow(homePlayer, awayPlayer),
                buildGpmRow(homePlayer, awayPlayer),
                buildXpmRow(homePlayer, awayPlayer),
                buildDamageRow(homePlayer, awayPlayer)
            )
        )
    }

    private fun bindHeader(
        leftTeam: TeamWithPlayers<PositionStatsA>?,
        rightTeam: TeamWithPlayers<PositionStatsA>?
    ) {
        // A missing team passes a null logo url and a null name, so the name TextViews end up with
        // empty text rather than keeping the previous team's name.
        ImageLoader2.loadHomeTeamLogo(
            requestManager2 = playerView.getRequestManager2(),
            url = leftTeam?.logo,
            imageView = binding.homeTeamLogo,
        )
        ImageLoader2.loadAwayTeamLogo(
            requestManager2 = playerView.getRequestManager2(),
            url = rightTeam?.logo,
            imageView = binding.awayTeamLogo,
        )

        binding.homeTeamName.text = leftTeam?.name
        binding.awayTeamName.text = rightTeam?.name

        // Lets the user pick how many recent matches the stats cover; key 100 stands for all.
        binding.countRecentMatch.setOnClickListener {
            // The map is rebuilt on each click. SparseArray keeps its keys sorted ascending, so by
            // index the entries read 5, 10, 20, 30, 40, 50 and then 100. bindHeader runs on every
            // bindData call, so it replaces this listener each time.
            val countMap = SparseArray<String>()
            countMap.put(100, ResUtils.getAppString(R.string.esports_recent_match_count_all))
            countMap.put(5, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 5))
            countMap.put(10, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 10))
            countMap.put(20, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 20))
            countMap.put(30, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 30))
            countMap.put(40, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 40))
            countMap.put(50, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 50))

            DialogUtil.showSelectDialog(
                binding.root.context,
                countMap
            ) { label, key ->
                // Updates local label and forwards key to the host controller.
                binding.countRecentMatch.text = label
                playerView.requestRefresh(key)
            }
        }
    }

    override fun bindData(teams: List<TeamWithPlayers<PositionStatsA>>?) {
        // A null list is handled apart from an empty one. The player group is hidden, the rows are
        // cleared, and the developing layout takes the place of the loading view as the empty
        // view.
        val statsItems = teams ?: run {
            binding.emptyGroup.visibility = View.GONE
            statRowAdapter.setList(null)
            val developingLayout = layoutInflater.inflate(R.layout.layout_developing, null, false)
            statRowAdapter.setEmptyView(developingLayout)
            return
        }

        // An empty list clears the rows and shows the empty layout. The header and the role
        // adapters keep whatever they held before.
        if (statsItems.isEmpty()) {
            binding.emptyGroup.visibility = View.GONE
            statRowAdapter.setList(null)
            val emptyView = layoutInflater.inflate(R.layout.layout_empty, null, false)
            statRowAdapter.setEmptyView(emptyView)
            return
        }

        // The player group is shown only once at least one team is present.
        binding.emptyGroup.visibility = View.VISIBLE

        // getOrNull lets a single-team list still bind. The away side is then null throughout, and
        // its numeric values become 0.0.
        val statsLeft = statsItems.getOrNull(0)
        val statsRight = statsItems.getOrNull(1)
        bindHeader(statsLeft,statsRight)

        // laneKey is used as an index into each team's players list, so the same position is
        // compared across the two teams. An index past the end of either list gives null for that
        // side.
        val lineLeft = statsLeft?.players?.getOrNull(playerView.laneKey)
        val lineRight = statsRight?.players?.getOrNull(playerView.laneKey)


        ImageLoader2.loadImage(
            requestManager = playerView.getRequestManager2(),
            url = lineLeft?.logo,
            imageView = binding.homePlayerAvatar,
        )
        binding.homePlayerName.text = lineLeft?.name

        ImageLoader2.loadImage(
            requestManager = playerView.getRequestManager2(),
            url = lineRight?.logo,
            imageView = binding.awayPlayerAvatar,
        )
        binding.awayPlayerName.text = lineRight?.name

        submitRows(lineLeft, lineRight)

        val homeRoles = statsLeft?.roles
        val awayRoles = statsRight?.roles

        // The roles block is shown only when the home roles list has items. The away adapter is
        // filled either way.
        binding.playerRoles.visibility = if(homeRoles?.isNotEmpty()==true) View.VISIBLE else View.GONE
        leftAdapter.setList(homeRoles)
        rightAdapter.setList(awayRoles)
    }
}

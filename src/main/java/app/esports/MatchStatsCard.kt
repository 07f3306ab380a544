/*
 * Shows a side-by-side comparison of the players at one lane position in two teams, plus each
 * team's logo and role grid. The constructor inflates the layout and sets up three lists: two
 * four-column role grids and a vertical stats list that shows a loading view until data arrives.
 * bindData treats list element 0 as home and element 1 as away. It picks each team's player at
 * playerView.laneKey and passes both to updateStats, which builds six comparison rows. Tapping the
 * match-count label opens a picker, and the chosen count goes to playerView.requestRefresh.
 */
package app.esports

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LineupPlayerLolBinding
import app.binding.PlayerRolesBinding
import app.esports.stats.PlayerRoleAdapter
import app.esports.stats.PlayerStatsLolAdapter
import app.esports.StatsCard.Companion.FORMATTER
import app.lane.GameContract
import app.ui.image2.ImageLoader2
import com.zalbenex.live.util.DialogUtil
import com.zalbenex.live.util.ResUtils
import com.smallnine.live.R
import dalnedor.PositionStatsC
import dalnedor.TeamWithPlayers
import java.util.Locale

/**
 * 对阵双方同位置选手的数据对比卡片。
 */
open class MatchStatsCard(
    private val inflater: LayoutInflater,
    private val playerView: GameContract,
) : StatsCard<TeamWithPlayers<PositionStatsC>> {
    /**
     * listBinding binds the same root as binding, so both wrap one view tree, and rootView returns
     * that root.
     */
    private val binding: LineupPlayerLolBinding = LineupPlayerLolBinding.inflate(inflater)
    private val listBinding : PlayerRolesBinding = PlayerRolesBinding.bind(binding.root)
    private val statsAdapter = PlayerStatsLolAdapter()
    /**
     * Both role adapters reuse the image request manager supplied by playerView.
     */
    private val firstTeamAdapter = PlayerRoleAdapter(playerView.getRequestManager2())
    private val secondTeamAdapter = PlayerRoleAdapter(playerView.getRequestManager2())

    init {
        listBinding.homeRoles.apply {
            this.adapter = firstTeamAdapter
            layoutManager = GridLayoutManager(binding.root.context,4)
        }
        listBinding.awayRoles.apply {
            this.adapter = secondTeamAdapter
            layoutManager = GridLayoutManager(binding.root.context,4)
        }
        binding.playerTechnicalStats.adapter = statsAdapter

        // The loading view stays as the stats list's empty view until bindData either fills the
        // list or swaps in a developing or empty placeholder.
        val loadingView = inflater.inflate(R.layout.layout_loading, null, false)
        statsAdapter.setEmptyView(loadingView)

        binding.playerTechnicalStats.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
    }

    /**
     * Each row builder follows the same pattern: a missing player gives a progress of 0.0 and the
     * text "0.00". For example, damagePerMin 1500.0 gives progress 1500.0 and text "1.50k".
     */
    private fun buildDamageStat(
        first: PositionStatsC?,
        second: PositionStatsC?
    ) = PlayerStatsLolAdapter.ItemData(
        title = ResUtils.getAppString(R.string.lol_stats_damage_per_min),
        homeProgressData = first?.damagePerMin ?: 0.0,
        homeValue = FORMATTER.formatNumber(first?.damagePerMin),
        awayProgressData = second?.damagePerMin ?: 0.0,
        awayValue = FORMATTER.formatNumber(second?.damagePerMin)
    )

    private fun buildDamageTakenStat(
        first: PositionStatsC?,
        second: PositionStatsC?
    ) = PlayerStatsLolAdapter.ItemData(
        title = ResUtils.getAppString(R.string.lol_stats_damage_taken_per_min),
        homeProgressData = first?.damageTakenPerMin ?: 0.0,
        homeValue = FORMATTER.formatNumber(first?.damageTakenPerMin),
        awayProgressData = second?.damageTakenPerMin ?: 0.0,
        awayValue = FORMATTER.formatNumber(second?.damageTakenPerMin)
    )

    private fun buildGoldStat(
        first: PositionStatsC?,
        second: PositionStatsC?
    ) = PlayerStatsLolAdapter.ItemData(
        title = ResUtils.getAppString(R.string.lol_stats_gold_per_min),
        homeProgressData = first?.goldPerMin ?: 0.0,
        homeValue = FORMATTER.formatNumber(first?.goldPerMin),
        awayProgressData = second?.goldPerMin ?: 0.0,
        awayValue = FORMATTER.formatNumber(second?.goldPerMin)
    )

    /**
     * The KDA row adds a one-decimal kills/deaths/assists line; averages 3.0, 2.0 and 7.5 give
     * "3.0/2.0/7.5", and a null player gives "0.0/0.0/0.0".
     */
    private fun buildKdaStat(
        first: PositionStatsC?,
        second: PositionStatsC?
    ) = PlayerStatsLolAdapter.ItemData(
        title = ResUtils.getAppString(R.string.lol_stats_kda),
        homeProgressData = first?.kdaAvg ?: 0.0,
        homeValue = FORMATTER.formatNumber(first?.kdaAvg),
        homeValue1 = String.format(
            Locale.getDefault(),
            "%.1f/%.1f/%.1f",
            first?.killAvg ?: 0.0,
            first?.deathAvg ?: 0.0,
            first?.assistAvg ?: 0.0
        ),
        awayProgressData = second?.kdaAvg ?: 0.0,
        awayValue = FORMATTER.formatNumber(second?.kdaAvg),
        awayValue1 = String.format(
            Locale.getDefault(),
            "%.1f/%.1f/%.1f",
            second?.killAvg ?: 0.0,
            second?.deathAvg ?: 0.0,
            second?.assistAvg ?: 0.0
        )
    )

    /**
     * killParticipation is handled as a fraction: the bar gets the raw value 0.625, while the text
     * is "62.50%".
     */
    private fun buildKillParticipationStat(
        first: PositionStatsC?,
        second: PositionStatsC?
    ) = PlayerStatsLolAdapter.ItemData(
        title = ResUtils.getAppString(R.string.lol_stats_kill_participation_avg),
        homeProgressData = first?.killParticipation ?: 0.0,
        homeValue = FORMATTER.formatPercent(first?.killParticipation),
        awayProgressData = second?.killParticipation ?: 0.0,
        awayValue = FORMATTER.formatPercent(second?.killParticipation)
    )

    /**
     * The second line shows raw counts, such as "win: 12, lose: 8", and null counts become 0.
     */
    private fun buildWinRateStat(
        first: PositionStatsC?,
        second: PositionStatsC?
    ) = PlayerStatsLolAdapter.ItemData(
        title = ResUtils.getAppString(R.string.lol_stats_match_win_rate),
        homeProgressData = first?.matchWinRate ?: 0.0,
        homeValue = FORMATTER.formatPercent(first?.matchWinRate),
        homeValue1 = String.format(
            Locale.getDefault(),
            "win: %d, lose: %d",
            first?.matchWin ?: 0,
            first?.matchLose ?: 0
        ),
        awayProgressData = second?.matchWinRate ?: 0.0,
        awayValue = FORMATTER.formatPercent(second?.matchWinRate),
        awayValue1 = String.format(
            Locale.getDefault(),
            "win: %d, lose: %d",
            second?.matchWin ?: 0,
            second?.matchLose ?: 0
        )
    )

    /**
     * Each SparseArray key is the match count sent back on selection, so picking the "all" entry
     * passes 100 as the count.
     */
    private fun showRecentMatchCountDialog(view: View) {
        val idNameMap = SparseArray<String>()
        idNameMap.put(100, ResUtils.getAppString(R.string.esports_recent_match_count_all))
        idNameMap.put(5, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 5))
        idNameMap.put(10, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 10))
        idNameMap.put(20, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 20))
        idNameMap.put(30, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 30))
        idNameMap.put(40, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 40))
        idNameMap.put(50, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 50))
        DialogUtil.showStringArrayDialog(binding.root.context, idNameMap) { title, count ->
            onMatchCountSelected(title, count)
        }
    }

    /**
     * The label shows the chosen title at once, before any refreshed data is bound.
     */
    private fun onMatchCountSelected(title: String, count: Int) {
        binding.countRecentMatch.text = title
        playerView.requestRefresh(count)
    }

    /**
     * Null and empty input both clear the stats rows and hide emptyGroup. Null gets the developing
     * layout as the placeholder, and an empty list gets the empty layout.
     */
    override fun bindData(list: List<TeamWithPlayers<PositionStatsC>>?) {
        if (list == null) {
            // 无数据时显示占位视图
            statsAdapter.setNewData(null)
            binding.emptyGroup.visibility = View.GONE
            val developingView = inflater.inflate(R.layout.layout_developing, null, false)
            statsAdapter.setEmptyView(developingView)
            return
        } else if (list.isEmpty()) {
            // 无数据时显示占位视图
            statsAdapter.setNewData(null)
            binding.emptyGroup.visibility = View.GONE
            val emptyView = inflater.inflate(R.layout.layout_empty, null, false)
            statsAdapter.setEmptyView(emptyView)
            return
        }

        // 显示数据
        binding.emptyGroup.visibility = View.VISIBLE
        // getOrNull lets a one-team list bind safely. The away team and player become null, so the
        // away side of every row shows zeros. A laneKey outside the players list also yields a
        // null player.
        val firstTeam: TeamWithPlayers<PositionStatsC>? = list.getOrNull(0)
        val firstPlayerStats: PositionStatsC? =
            firstTeam?.players?.getOrNull(playerView.laneKey)
        val secondTeam: TeamWithPlayers<PositionStatsC>? = list.getOrNull(1)
        val secondPlayerStats: PositionStatsC? =
            secondTeam?.players?.getOrNull(playerView.laneKey)

        // 对比的两个队伍标志
        ImageLoader2.loadImage(
            playerView.getRequestManager2(),
            firstTeam?.logo,
            binding.homeTeamLogo,
            -1,
            -1
        )

        ImageLoader2.loadAvatar(
            playerView.getRequestManager2(),
            firstPlayerStats?.logo,
            binding.homePlayerAvatar,
        )
        binding.homePlayerName.text = firstPlayerStats?.name

        ImageLoader2.loadImage(
            playerView.getRequestManager2(),
            secondTeam?.logo,
            binding.awayTeamLogo,
            -1,
            -1
        )

        ImageLoader2.loadAvatar(
            playerView.getRequestManager2(),
            secondPlayerStats?.logo,
            binding.awayPlayerAvatar,
        )
        binding.awayPlayerName.text = secondPlayerStats?.name

        // The stats rows are rebuilt on every bind, so earlier rows never linger.
        updateStats(firstPlayerStats, secondPlayerStats)

        // 队伍角色展示
        val homeRoles = list.getOrNull(0)?.roles
        val awayRoles = list.getOrNull(1)?.roles
        // Only the home team's roles decide whether the roles section shows. The away adapter
        // still receives its roles, even when the section is hidden.
        binding.playerRoles.visibility =
            if (homeRoles.isNullOrEmpty()) View.GONE else View.VISIBLE
        firstTeamAdapter.setNewData(homeRoles)
        secondTeamAdapter.setNewData(awayRoles)

        // The listener is set again on each bind, and setOnClickListener replaces the previous
        // one, so listeners never stack.
        bindClickListeners()
    }

    /**
     * Subclasses can override this to change the rows. The base version always shows six rows in a
     * fixed order: win rate, KDA, kill participation, damage taken, damage, then gold.
     */
    protected open fun updateStats(first: PositionStatsC?, second: PositionStatsC?) {
        val stats = mutableListOf<PlayerStatsLolAdapter.ItemData>();
        stats += buildWinRateStat(first, second)
        stats += buildKdaStat(first, second)
        stats += buildKillParticipationStat(first, second)
        stats += buildDamageTakenStat(first, second)
        stats += buildDamageStat(first, second)
        stats += buildGoldStat(first, second)
        statsAdapter.setNewData(stats)
    }

    private fun bindClickListeners() {
        binding.countRecentMatch.setOnClickListener {
            showRecentMatchCountDialog(it)
        }
    }

    override val rootView: View get() = binding.root
}

/*
 * Shows a side-by-side comparison of one player from each of two teams as seven stat rows, plus
 * two four-column grids of role entries. The constructor inflates the layout, wires the role grids
 * and the stats list, and shows a loading view until bindData runs. bindData treats the first list
 * entry as the home team and the second as the away team. It picks each team's player by the lane
 * index from the GameContract, computes their values, in-team ranks and damage shares, and hands
 * the rows to the stats adapter. A null or empty list swaps in a different placeholder view
 * instead. Tapping the recent-match label opens a count picker, and the choice updates that label
 * and is passed to the GameContract's refresh.
 */
package app.esports

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EsportsLineupHonorKingPlayerBinding
import app.binding.PlayerRolesBinding
import app.esports.stats.PlayerRoleAdapter
import app.esports.stats.PlayerStatsLolAdapter
import app.lane.GameContract
import app.ui.image2.ImageLoader2
import com.zalbenex.live.util.DialogUtil
import com.zalbenex.live.util.ResUtils
import com.smallnine.live.R
import dalnedor.PositionStatsB
import dalnedor.TeamWithPlayers

/**
 * inflater is kept past construction because bindData inflates fresh placeholder views on each
 * null or empty bind. playerView supplies the request manager, the lane index and the refresh
 * call.
 */
class EsportsStatsPanel(
    private val inflater: LayoutInflater,
    private val playerView: GameContract
) : StatsCard<TeamWithPlayers<PositionStatsB>> {

    private val rootBinding: EsportsLineupHonorKingPlayerBinding =
        EsportsLineupHonorKingPlayerBinding.inflate(inflater)

    /**
     * Binds to the root that was just inflated, so teamBinding and rootBinding reach views in one
     * shared hierarchy rather than a second copy.
     */
    private val teamBinding: PlayerRolesBinding = PlayerRolesBinding.bind(rootBinding.root)
    /**
     * Holds the seven stat rows. Its empty view is also the single place where the loading,
     * developing and empty placeholders appear.
     */
    private val placeholderAdapter: PlayerStatsLolAdapter = PlayerStatsLolAdapter()
    /**
     * Each team gets its own adapter so the two role grids can be filled independently. Both share
     * the request manager taken from playerView at construction.
     */
    private val teamOneAdapter: PlayerRoleAdapter = PlayerRoleAdapter(playerView.getRequestManager2())
    private val teamTwoAdapter: PlayerRoleAdapter = PlayerRoleAdapter(playerView.getRequestManager2())

    /**
     * 英雄之王 位置内数据
     */

    init {
        teamBinding.let { r ->
            r.homeRoles.adapter = teamOneAdapter
            // Four columns per row, and the away grid below uses the same setup.
            r.homeRoles.layoutManager = GridLayoutManager(rootBinding.root.context, 4)

            r.awayRoles.adapter = teamTwoAdapter
            r.awayRoles.layoutManager = GridLayoutManager(rootBinding.root.context, 4)
        }

        rootBinding.playerTechnicalStats.adapter = placeholderAdapter
        // This loading view stays until the first bindData call replaces it with rows or with
        // another placeholder.
        placeholderAdapter.setEmptyView(inflater.inflate(R.layout.layout_loading, null, false))

        rootBinding.playerTechnicalStats.layoutManager =
            LinearLayoutManager(rootBinding.root.context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Builds the picker entries and shows them in a dialog. The view argument is not read.
     */
    private fun showMatchCountDialog(view: View) {
        // SparseArray keeps its keys sorted ascending, so key 100, the "all" entry, ends up at the
        // last index even though it is put first.
        SparseArray<String>().apply {
            put(100, ResUtils.getAppString(R.string.esports_recent_match_count_all))
            put(5, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 5))
            put(10, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 10))
            put(20, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 20))
            put(30, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 30))
            put(40, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 40))
            put(50, ResUtils.getAppStringFormatted(R.string.esports_recent_match_count_, 50))
            // The dialog's callback pair is forwarded unchanged, and onMatchCountPicked reads it
            // as label text followed by count.
            DialogUtil.showStringArrayDialog(rootBinding.root.context, this) { k, v ->
                onMatchCountPicked(k, v)
            }
        }
    }

    /**
     * The label is set before the refresh is requested, so the chosen count shows at once,
     * whatever the refresh later does.
     */
    private fun onMatchCountPicked(text: String, count: Int) {
        rootBinding.countRecentMatch.text = text
        playerView.requestRefresh(count)
    }

    /**
     * Only a non-empty list fills rows and role grids and attaches the click listener. Null and
     * empty lists return early after swapping the placeholder.
     */
    override fun bindData(data: List<TeamWithPlayers<PositionStatsB>>?) {
        if (data == null) {
            // Null and empty input take the same path and differ only in which layout becomes the
            // placeholder.
            rootBinding.emptyGroup.visibility = View.GONE
            placeholderAdapter.setList(null)
            placeholderAdapter.setEmptyView(inflater.inflate(R.layout.layout_developing, null, false))
            return
        }

        // Rows are cleared with setList(null) before the new placeholder view is set, so stale rows
        // never sit beside it.
        if (data.isEmpty()) {
            rootBinding.emptyGroup.visibility = View.GONE
            placeholderAdapter.setList(null)
            placeholderAdapter.setEmptyView(inflater.inflate(R.layout.layout_empty, null, false))
            return
        }

        // Reversed from the two early returns: the group is shown only when there is at least one
        // team.
        rootBinding.emptyGroup.visibility = View.VISIBLE

        // getOrNull keeps a one-team list from throwing. Every away value below then falls back to
        // null, 0.0 or rank 0.
        val teamOne = data.getOrNull(0)
        val teamTwo = data.getOrNull(1)

        val playersTeamOne = teamOne?.players
        val playersTeamTwo = teamTwo?.players

        // laneKey indexes both teams' player lists directly. An index past either list's end gives
        // a null player for that side only.
        val playerOne = playersTeamOne?.getOrNull(playerView.laneKey)
        val playerTwo = playersTeamTwo?.getOrNull(playerView.laneKey)

        // One request manager from playerView serves the logos, the avatars and both role
        // adapters. A null team gives a null logo URL here.
        ImageLoader2.loadLogo(
            requestManager = playerView.getRequestManager2(),
            url = teamOne?.logo,
            imageView = rootBinding.homeTeamLogo,
            width = -1,
            height = -1
        )
        ImageLoader2.loadAvatar(
            requestManager = playerView.getRequestManager2(),
            url = playerOne?.logo,
            image = rootBinding.homePlayerAvatar
        )
        // A missing player sets null text, which leaves the name view blank instead of keeping the
        // previous bind's name.
        rootBinding.homePlayerName.text = playerOne?.name

        ImageLoader2.loadLogo(
            requestManager = playerView.getRequestManager2(),
            url = teamTwo?.logo,
            imageView = rootBinding.awayTeamLogo,
            width = -1,
            height = -1
        )
        ImageLoader2.loadAvatar(
            requestManager = playerView.getRequestManager2(),
            url = playerTwo?.logo,
            image = rootBinding.awayPlayerAvatar
        )
        rootBinding.awayPlayerName.text = playerTwo?.name

        // Sorted descending, so the highest kdaAvg gets index 0 and shows as rank 1. If the player
        // is not in the list, indexOf gives -1. If the list is null, the elvis gives -1. Either
        // way the label reads rank 0. The same applies to every position value below.
        val teamOneKdaPosition = playersTeamOne
            ?.sortedWith(Comparator.comparing<PositionStatsB, Double> { it.kdaAvg }.reversed())
            ?.indexOf(playerOne) ?: -1

        // Worked example: goldAvg values [2.0, 4.5, 3.1] with laneKey 0 sort to [4.5, 3.1, 2.0].
        // indexOf then finds the player at index 2, and the label reads rank 3. indexOf returns
        // the first element equal to playerOne.
        val teamOneGoldPosition = playersTeamOne
            ?.sortedWith(Comparator.comparing<PositionStatsB, Double> { it.goldAvg }.reversed())
            ?.indexOf(playerOne) ?: -1

        val teamOneDamagePosition = playersTeamOne
            ?.sortedWith(Comparator.comparing<PositionStatsB, Double> { it.damageAvg }.reversed())
            ?.indexOf(playerOne) ?: -1

        // The home team's damage share rank is computed from damagePerMin.
        val teamOneDamagePercentPosition = playersTeamOne
            ?.sortedWith(Comparator.comparing<PositionStatsB, Double> { it.damagePerMin }.reversed())
            ?.indexOf(playerOne) ?: -1

        val teamOneDamageTakenPercentPosition = playersTeamOne
            ?.sortedWith(Comparator.comparing<PositionStatsB, Double> { it.damageTakenAvg }.reversed())
            ?.indexOf(playerOne) ?: -1

        val teamOneDamageTakenPosition = playersTeamOne
            ?.sortedWith(Comparator.comparing<PositionStatsB, Double> { it.damageTakenPerMin }.reversed())
            ?.indexOf(playerOne) ?: -1

        val teamOneKillPosition = playersTeamOne
            ?.sortedWith(Comparator.comparing<PositionStatsB, Double> { it.killParticipationAvg }.reversed())
            ?.indexOf(playerOne) ?: -1


        // sortedWith is a stable sort, so equal values keep their list order. With kdaAvg [5.0,
        // 5.0] and laneKey 1, the player lands at index 1 and shows rank 2, not a shared rank 1.
        val teamTwoKdaPosition = playersTeamTwo
            ?.sortedWith(Comparator.comparing<PositionStatsB, Double> { it.kdaAvg }.reversed())
            ?.indexOf(playerTwo) ?: -1

        val teamTwoGoldPosition = playersTeamTwo
            ?.sortedWith(Comparator.comparing<PositionStatsB, Double> { it.goldAvg }.reversed())
            ?.indexOf(playerTwo) ?: -1

        val teamTwoDamagePosition = playersTeamTwo
            ?.sortedWith(Comparator.comparing<PositionStatsB, Double> { it.damageAvg }.reversed())
            ?.indexOf(playerTwo) ?: -1

        val teamTwoDamagePercentPosition = playersTeamTwo
            ?.sortedWith(Comparator.comparing<PositionStatsB, Double> { it.damagePerMin }.reversed())
            ?.indexOf(playerTwo) ?: -1

        val teamTwoDamageTakenPercentPosition = playersTeamTwo
            ?.sortedWith(Comparator.comparing<PositionStatsB, Double> { it.damageTakenAvg }.reversed())
            ?.indexOf(playerTwo) ?: -1

        val teamTwoDamageTakenPosition = playersTeamTwo
            ?.sortedWith(Comparator.comparing<PositionStatsB, Double> { it.damageTakenPerMin }.reversed())
            ?.indexOf(playerTwo) ?: -1

        val teamTwoKillPosition = playersTeamTwo
            ?.sortedWith(Comparator.comparing<PositionStatsB, Double> { it.killParticipationAvg }.reversed())
            ?.indexOf(playerTwo) ?: -1

        //这边不是排序 计算总共伤害 和总共受到的伤害
        val teamOneDamageTotal = playersTeamOne?.sumOf { it.damageAvg }
        val teamOneDamageTakenTotal = playersTeamOne?.sumOf { it.damageTakenAvg }
        // Share of the team total. With damageAvg [1000, 3000, 2000, 2000, 2000], the total is
        // 10000, and laneKey 1 gives 3000 / 10000 = 0.3. A null or zero total yields 0.0 instead
        // of dividing, and a missing player contributes 0.0 over a real total.
        val teamOneDamageScale = if (teamOneDamageTotal == null || teamOneDamageTotal == 0.0) {
            0.0
        } else {
            (playerOne?.damageAvg ?: 0.0) / teamOneDamageTotal
        }
        // Same scheme as the damage share, but over damageTakenAvg, with its own null and zero
        // guard.
        val teamOneDamageTakenScale =
            if (teamOneDamageTakenTotal == null || teamOneDamageTakenTotal == 0.0) {
                0.0
            } else {
                (playerOne?.damageTakenAvg ?: 0.0) / teamOneDamageTakenTotal
            }

        //这边不是排序 计算总共伤害 和总共受到的伤害
        val teamTwoDamageTotal = playersTeamTwo?.sumOf { it.damageAvg }
        val teamTwoDamageTakenTotal = playersTeamTwo?.sumOf { it.damageTakenAvg }
        // The away shares are measured against the away team's own totals, so the two sides'
        // percentages are not shares of one combined pool.
        val teamTwoDamageScale = if (teamTwoDamageTotal == null || teamTwoDamageTotal == 0.0) {
            0.0
        } else {
            (playerTwo?.damageAvg ?: 0.0) / teamTwoDamageTotal
        }
        val teamTwoDamageTakenScale =
            if (teamTwoDamageTakenTotal == null || teamTwoDamageTakenTotal == 0.0) {
                0.0
            } else {
                (playerTwo?.damageTakenAvg ?: 0.0) / teamTwoDamageTakenTotal
            }

        /**
         * 一行代表一个位置内数据
         */
        val lines = arrayOfNulls<PlayerStatsLolAdapter.ItemData>(7)
        //kda
        lines[0] = PlayerStatsLolAdapter.ItemData(
            title = ResUtils.getAppString(R.string.honor_king_stats_kda),
            homeProgressData = playerOne?.kdaAvg ?: 0.0,
            awayProgressData = playerTwo?.kdaAvg ?: 0.0,
            homeValue = StatsCard.formatNumber(playerOne?.kdaAvg),
            awayValue = StatsCard.formatNumber(playerTwo?.kdaAvg),
            homeValue1 = ResUtils.getAppStringFormatted(
                R.string.esports_rank_in_team,
                teamOneKdaPosition + 1
            ),
            awayValue1 = ResUtils.getAppStringFormatted(
                R.string.esports_rank_in_team,
                teamTwoKdaPosition + 1
            )
        )
        //经济
        lines[1] = PlayerStatsLolAdapter.ItemData(
            title = ResUtils.getAppString(R.string.honor_king_stats_gold),
            homeProgressData = playerOne?.goldAvg ?: 0.0,
            awayProgressData = playerTwo?.goldAvg ?: 0.0,
            homeValue = StatsCard.formatNumber(playerOne?.goldAvg),
            awayValue = StatsCard.formatNumber(playerTwo?.goldAvg),
            homeValue1 = ResUtils.getAppStringFormatted(
                R.string.esports_rank_in_team,
                teamOneGoldPosition + 1
            ),
            awayValue1 = ResUtils.getAppStringFormatted(
                R.string.esports_rank_in_team,
                teamTwoGoldPosition + 1
            )
        )
        //伤害
        lines[2] = PlayerStatsLolAdapter.ItemData(
            title = ResUtils.getAppString(R.string.honor_king_stats_damage),
            homeProgressData = playerOne?.damageAvg ?: 0.0,
            awayProgressData = playerTwo?.damageAvg ?: 0.0,
            homeValue = StatsCard.formatNumber(playerOne?.damageAvg),
            awayValue = StatsCard.formatNumber(playerTwo?.damageAvg),
            homeValue1 = ResUtils.getAppStringFormatted(
                R.string.esports_rank_in_team,
                teamOneDamagePosition + 1
            ),
            awayValue1 = ResUtils.getAppStringFormatted(
                R.string.esports_rank_in_team,
                teamTwoDamagePosition + 1
            )
        )
        //伤害占比 就是自己的伤害除以团队总伤害的比例
        lines[3] = PlayerStatsLolAdapter.ItemData(
            title = ResUtils.getAppString(R.string.honor_king_stats_damage_percent),
            homeProgressData = teamOneDamageScale,
            awayProgressData = teamTwoDamageScale,
            homeValue = StatsCard.formatPercent(teamOneDamageScale),
            awayValue = StatsCard.formatPercent(teamTwoDamageScale),
            homeValue1 = ResUtils.getAppStringFormatted(
                R.string.esports_rank_in_team,
                teamOneDamagePercentPosition + 1
            ),
            awayValue1 = ResUtils.getAppStringFormatted(
                R.string.esports_rank_in_team,
                teamTwoDamagePercentPosition + 1
            )
        )
        //承伤
        lines[4] = PlayerStatsLolAdapter.ItemData(
            title = ResUtils.getAppString(R.string.honor_king_stats_damage_taken),
            homeProgressData = playerOne?.damageTakenAvg ?: 0.0,
            awayProgressData = playerTwo?.damageTakenAvg ?: 0.0,
            homeValue = StatsCard.formatNumber(playerOne?.damageTakenAvg),
            awayValue = StatsCard.formatNumber(playerTwo?.damageTakenAvg),
            homeValue1 = ResUtils.getAppStringFormatted(
                R.string.esports_rank_in_team,
                teamOneDamageTakenPosition + 1
            ),
            awayValue1 = ResUtils.getAppStringFormatted(
                R.string.esports_rank_in_team,
                teamTwoDamageTakenPosition + 1
            )
        )
        //承伤占比
        lines[5] =
            PlayerStatsLolAdapter.ItemData(
                title = ResUtils.getAppString(R.string.honor_king_stats_damage_taken_percent),
                homeProgressData = teamOneDamageTakenScale,
                awayProgressData = teamTwoDamageTakenScale,
                homeValue = StatsCard.formatPercent(teamOneDamageTakenScale),
                awayValue = StatsCard.formatPercent(teamTwoDamageTakenScale),
                homeValue1 = ResUtils.getAppStringFormatted(
                    R.string.esports_rank_in_team,
                    teamOneDamageTakenPercentPosition + 1
                ),
                awayValue1 = ResUtils.getAppStringFormatted(
                    R.string.esports_rank_in_team,
                    teamTwoDamageTakenPercentPosition + 1
                )
            )
        //参团率
        lines[6] =
            PlayerStatsLolAdapter.ItemData(
                title = ResUtils.getAppString(R.string.honor_king_stats_participation),
                homeProgressData = playerOne?.killParticipationAvg ?: 0.0,
                awayProgressData = playerTwo?.killParticipationAvg ?: 0.0,
                homeValue = StatsCard.formatPercent(playerOne?.killParticipationAvg),
                awayValue = StatsCard.formatPercent(playerTwo?.killParticipationAvg),
                homeValue1 = ResUtils.getAppStringFormatted(
                    R.string.esports_rank_in_team,
                    teamOneKillPosition + 1
                ),
                awayValue1 = ResUtils.getAppStringFormatted(
                    R.string.esports_rank_in_team,
                    teamTwoKillPosition + 1
                )
            )

        // The array has seven slots and all seven are assigned above. requireNoNulls throws
        // IllegalArgumentException if any slot is left null, so adding or removing a row means
        // changing the array size to match. The share rows carry 0–1 fractions as progress data,
        // while the other rows carry raw averages.
        placeholderAdapter.setList(lines.requireNoNulls().asList())

        // These are null when the matching team is absent from the list.
        val homeRoles = teamOne?.roles
        val awayRoles = teamTwo?.roles

        //这边才是英雄之王里面的位置数据
        teamBinding.run {
            // Visibility depends on the home team's roles alone. A home list that is null or empty
            // hides the whole roles section, even if the away team has roles.
            rootBinding.playerRoles.visibility =
                if (null == homeRoles || homeRoles.isEmpty()) View.GONE else View.VISIBLE

            // Both adapters are set on every non-empty bind, including with null roles, so a grid
            // never keeps entries from the previous data.
            teamOneAdapter.setList(homeRoles)
            teamTwoAdapter.setList(awayRoles)
        }

        // Runs on every non-empty bind. Until the first one, the recent-match label has no click
        // listener.
        bindClicks()
    }

    private fun bindClicks() {
        // setOnClickListener replaces any earlier listener, so repeated binds do not stack
        // dialogs.
        rootBinding.apply {
            //最近比赛问
            countRecentMatch.setOnClickListener { showMatchCountDialog(it) }
        }
    }

    /**
     * Returns the same NestedScrollView on each access, the root inflated once at construction.
     */
    override val rootView: NestedScrollView get() = rootBinding.root
}

/*
 * Builds a per-map match statistics view and fills it from a MapGame. The layout and five adapters
 * are created once and wired in init, and each bind2 call pushes new data into those same adapters
 * rather than creating new ones. The view starts in a loading state, and bind2 switches it to
 * either the empty layout or the content. Within the content, bind2 fills map scores, per-team
 * win-method counts, two 15-slot round strips, team headers and two player tables. Index 0 of the
 * teams list always feeds the home-side views and index 1 the away-side views.
 */
package esports.csgo.stats

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EsportsRealtimeCsgoBinding
import app.binding.MethodResultBinding
import app.esports2.CsgoRaceScoreAdapter
import app.esports2.CsgoRaceWinAdapter
import app.match6.DetailMatchRow
import app.match6.ExtraMatchRow
import app.match6.MatchRow
import app.match6.MatchTableAdapter
import app.match6.PrimaryMatchRow
import app.ui.image2.ImageLoader2
import com.bumptech.glide.RequestManager
import com.zalbenex.live.util.ResUtils
import com.smallnine.live.R
import kotlin.Triple as Triplet
import dalnedor.MapGame
import dalnedor.TeamStats

class CsgoMapStatsHolder(
    private val inflater: LayoutInflater,
    private val requestManager: RequestManager,
) : DataBinder<MapGame> {

    /**
     * Inflated once per holder; getView returns its root, so every bind2 call updates this single
     * view tree.
     */
    private val binding = EsportsRealtimeCsgoBinding.inflate(inflater)
    /**
     * Binds to the contentLayout inside the same inflated tree, so the win-method count views show
     * and hide with contentLayout.
     */
    private val statsBinding = MethodResultBinding.bind(binding.contentLayout)

    private val mapsAdapter = CsgoRaceScoreAdapter(requestManager)
    /**
     * Receives the upWin lists and backs the first-half strip; economyAdapter has the same type
     * but receives the downWin lists for the second-half strip.
     */
    private val roundsAdapter = CsgoRaceWinAdapter()
    private val economyAdapter = CsgoRaceWinAdapter()
    /**
     * One table adapter per team, so bindTeam can refill each side on its own.
     */
    private val teamOneAdapter = MatchTableAdapter(inflater, requestManager)
    private val teamTwoAdapter = MatchTableAdapter(inflater, requestManager)

    /**
     * Shows only the loading indicator until bind2 runs, which then hides it whether or not data
     * arrived.
     */
    init {
        binding.loading.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE

        binding.homeTeamTable.adapter = teamOneAdapter
        binding.homeTeamTable.setIgnoreSelectionColors(true)
        binding.awayTeamTable.adapter = teamTwoAdapter
        binding.awayTeamTable.setIgnoreSelectionColors(true)

        // The score list stacks vertically, while the two half strips below scroll horizontally.
        binding.scoreRecyclerView.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.VERTICAL,
            false,
        )
        binding.scoreRecyclerView.adapter = mapsAdapter
        binding.firstHalfWinMethodRecyclerView.adapter = roundsAdapter
        binding.firstHalfWinMethodRecyclerView.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false,
        )
        binding.secondHalfWinMethodRecyclerView.adapter = economyAdapter
        binding.secondHalfWinMethodRecyclerView.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false,
        )
    }

    /**
     * Fills one team's table: a header row, nine column labels, one name row per player, and one
     * list of nine values per player. When team or its players is null, detailRows and statRows
     * are null and only the header and labels are passed on.
     */
    private fun bindTeam(
        team: TeamStats?,
        adapter: MatchTableAdapter,
    ) {
        // Rows are numbered from 1, and the same 1-based number is used for that player's value
        // rows in statRows.
        val detailRows = team?.players?.mapIndexed { index, player ->
            DetailMatchRow(index + 1, player.name, player.logo)
        }
        // Label order defines the columns, so each player's list in statRows must keep the same
        // nine-item order.
        val labels = listOf(
            PrimaryMatchRow(
                0, ResUtils.getAppString(R.string.esports_csgo_kast_label)
            ),
            PrimaryMatchRow(
                0, ResUtils.getAppString(R.string.esports_csgo_kd_diff_label)
            ),
            PrimaryMatchRow(
                0, ResUtils.getAppString(R.string.esports_csgo_adr_label)
            ),
            PrimaryMatchRow(
                0, ResUtils.getAppString(R.string.esports_csgo_fk_diff_label)
            ),
            PrimaryMatchRow(
                0, ResUtils.getAppString(R.string.esports_csgo_kills_label)
            ),
            PrimaryMatchRow(
                0, ResUtils.getAppString(R.string.esports_csgo_death_label)
            ),
            PrimaryMatchRow(
                0, ResUtils.getAppString(R.string.esports_csgo_assists_label)
            ),
            PrimaryMatchRow(
                0, ResUtils.getAppString(R.string.esports_csgo_flasher_label)
            ),
            PrimaryMatchRow(
                0, ResUtils.getAppString(R.string.esports_csgo_rating_label)
            )
        )
        val statRows = team?.players?.mapIndexed { index, player ->
            val rowIndex = index + 1
            // A plus sign is added only for positive values; negative numbers already print their
            // minus sign. For example, 5 shows as "+5", -3 as "-3" and 0 as "0".
            val kdSign = if (player.kdDiff > 0) "+" else ""
            val fkSign = if (player.fkDiff > 0) "+" else ""
            // Only the two difference columns get a value-dependent colour; every other column
            // uses the primary text colour.
            listOf(
                MatchRow(
                    rowIndex,
                    primaryTextColor(),
                    "${player.kast}%",
                ),
                MatchRow(
                    rowIndex,
                    diffColor(player.kdDiff.toDouble()),
                    "$kdSign${player.kdDiff}",
                ),
                MatchRow(
                    rowIndex,
                    primaryTextColor(),
                    "${player.adr}",
                ),
                MatchRow(
                    rowIndex,
                    diffColor(player.fkDiff.toDouble()),
                    "$fkSign${player.fkDiff}",
                ),
                MatchRow(
                    rowIndex,
                    primaryTextColor(),
                    "${player.kills}",
                ),
                MatchRow(
                    rowIndex,
                    primaryTextColor(),
                    "${player.deaths}",
                ),
                MatchRow(
                    rowIndex,
                    primaryTextColor(),
                    "${player.assists}",
                ),
                MatchRow(
                    rowIndex,
                    primaryTextColor(),
                    "${player.flasher}",
                ),
                MatchRow(
                    rowIndex,
                    primaryTextColor(),
                    "${player.rating}",
                )
            )
        }
        // A missing team still gets a header row, using empty strings for its logo and name.
        adapter.bindData(
            ExtraMatchRow(
                0,
                team?.logo ?: "",
                team?.name ?: "",
            ), labels, detailRows, statRows
        )
    }

    /**
     * Returns the primary text colour for zero, one fixed colour for negative values and another
     * for positive ones. Callers pass integer differences converted to Double, so the comparison
     * with 0.0 is exact.
     */
    private fun diffColor(d: Double): Int {
        return when {
            d == 0.0 -> primaryTextColor()
            d < 0 -> Color.parseColor("#37C48E")
            else -> Color.parseColor("#D02D54")
        }
    }

    /**
     * A null map shows the empty layout and returns early, leaving all adapters and texts holding
     * whatever the previous bind set.
     */
    override fun bind2(mapGame: MapGame?) {
        binding.loading.visibility = View.GONE
        if (mapGame == null) {
            binding.contentLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            return
        }

        binding.contentLayout.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        // The score list receives the whole teams list unchanged.
        mapsAdapter.setList(
            mapGame.teams,
        )
        binding.csgoMap.text = ResUtils.getAppStringFormatted(
            R.string.csgo_map,
            mapGame.mapName,
        )

        // Null half lists become empty lists, so the counts below yield 0 and the strips are
        // padded with 0.
        val teamOneUpWins = mapGame.teams?.get(0)?.upWin ?: emptyList()
        val teamOneDownWins = mapGame.teams?.get(0)?.downWin ?: emptyList()

        val teamTwoUpWins = mapGame.teams?.get(1)?.upWin ?: emptyList()
        val teamTwoDownWins = mapGame.teams?.get(1)?.downWin ?: emptyList()

        // Rounds won per win method, summed over both halves
        statsBinding.methodDeath.text =
            ResUtils.getAppStringFormatted(
                R.string.win_method_count,
                teamOneUpWins.count { it == 1 || it == 2 } + teamOneDownWins.count {
                    // Values 1 and 2 are both counted into the same methodDeath figure.
                    it ==
                            1 ||
                            it == 2
                },
            )
        statsBinding.methodExplode.text =
            ResUtils.getAppStringFormatted(
                R.string.win_method_count,
                teamOneUpWins.count { it == 3 } + teamOneDownWins.count { it == 3 },
            )
        statsBinding.methodDisposal.text =
            ResUtils.getAppStringFormatted(
                R.string.win_method_count,
                teamOneUpWins.count { it == 4 } + teamOneDownWins.count { it == 4 },
            )
        statsBinding.methodTimeUp.text =
            ResUtils.getAppStringFormatted(
                R.string.win_method_count,
                teamOneUpWins.count { it == 5 } + teamOneDownWins.count { it == 5 },
            )

        // Same counts as above, computed from the second team's lists and shown in the views with
        // the "1" suffix.
        statsBinding.methodDeath1.text =
            ResUtils.getAppStringFormatted(
                R.string.win_method_count,
                teamTwoUpWins.count { it == 1 || it == 2 } + teamTwoDownWins.count {
                    it ==
                            1 ||
                            it == 2
                },
            )
        statsBinding.methodExplode1.text =
            ResUtils.getAppStringFormatted(
                R.string.win_method_count,
                teamTwoUpWins.count { it == 3 } + teamTwoDownWins.count { it == 3 },
            )
        statsBinding.methodDisposal1.text =
            ResUtils.getAppStringFormatted(
                R.string.win_method_count,
                teamTwoUpWins.count { it == 4 } + teamTwoDownWins.count { it == 4 },
            )
        statsBinding.methodTimeUp1.text =
            ResUtils.getAppStringFormatted(
                R.string.win_method_count,
                teamTwoUpWins.count { it == 5 } + teamTwoDownWins.count { it == 5 },
            )

        ImageLoader2.loadImageSized(
            requestManager,
            mapGame.teams?.get(0)?.logo,
            binding.homeTeamLogo,
            -1,
            -1,
        )
        // The same logo URL is also loaded into each team's two win-method header images below.
        ImageLoader2.loadImageSized(requestManager, mapGame.teams?.get(1)?.logo, binding.awayTeamLogo, -1, -1)
        binding.homeTeamName.text = mapGame.teams?.get(0)?.name
        binding.awayTeamName.text = mapGame.teams?.get(1)?.name
        ImageLoader2.loadImage(requestManager, mapGame.teams?.get(0)?.logo, binding.homeTeamWinMethod1)
        ImageLoader2.loadImage(requestManager, mapGame.teams?.get(1)?.logo, binding.awayTeamWinMethod1)
        ImageLoader2.loadImage(requestManager, mapGame.teams?.get(0)?.logo, binding.homeTeamWinMethod2)
        ImageLoader2.loadImage(requestManager, mapGame.teams?.get(1)?.logo, binding.awayTeamWinMethod2)
        // Always produces exactly 15 slots, numbered 1 to 15. Positions beyond a list's length get
        // 0. For example, a 12-entry upWin list leaves slots 13 to 15 at 0 for that team, and
        // entries past the fifteenth are not shown.
        roundsAdapter.setList(
            (1..15).mapIndexed { index, _ ->
                Triplet(
                    index + 1,
                    teamOneUpWins.getOrNull(index) ?: 0,
                    teamTwoUpWins.getOrNull(index) ?: 0,
                )
            },
        )
        // Same 15-slot build as the first strip, but using each team's downWin list.
        economyAdapter.setList(
            (1..15).mapIndexed { index, _ ->
                Triplet(
                    index + 1,
                    teamOneDownWins.getOrNull(index) ?: 0,
                    teamTwoDownWins.getOrNull(index) ?: 0,
                )
            }
        )

        // The player tables are filled last, after the header views are set.
        bindTeam(mapGame.teams?.get(0), teamOneAdapter)
        bindTeam(mapGame.teams?.get(1), teamTwoAdapter)
    }

    /**
     * Looks up the colour resource through the root view's context on every call, so it follows
     * that context's theme; bindTeam calls it seven times per player.
     */
    private fun primaryTextColor(): Int {
        return getView().context.getColor(R.color.textColorPrimary)
    }

    override fun getView(): View {
        return binding.root
    }
}

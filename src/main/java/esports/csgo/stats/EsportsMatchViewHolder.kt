/*
 * Shows one timeline frame of a two-team match in one inflated layout: elapsed time, each team's
 * name, logo, gold, kills, bans, picks, first-objective badges and players, a two-column grid of
 * side-by-side totals, and a gold-difference line chart. Construction builds the adapters, wires
 * them to their lists and configures the chart, leaving the loading view showing. Each bind2 call
 * hides loading, then either shows the empty layout for null or fills everything from teams[0] as
 * home and teams[1] as away. The chart builds its data set once and only swaps values on later
 * binds.
 */
package esports.csgo.stats

import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.EsportsRealtimeMobaBinding
import app.esports2.BanPickAdapter
import app.esports2.PlayerDota2Adapter
import app.ui.image2.ImageLoader2
import com.bumptech.glide.RequestManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.data.LineDataSet
import com.zalbenex.live.util.ResUtils
import com.smallnine.live.R
import dalnedor.TeamDetail
import dalnedor.TimelineFrameA
import livescore.model.TechnicalStat
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import ui.match.TechnicalCellAdapter
import java.util.Locale

class EsportsMatchViewHolder(inflater: LayoutInflater, private val requestManager: RequestManager) :
    DataBinder<TimelineFrameA> {

    /**
     * Inflated once per holder, and getView returns its root, so every list, chart and text view
     * below belongs to this one layout.
     */
    private val binding: EsportsRealtimeMobaBinding = EsportsRealtimeMobaBinding.inflate(inflater)

    /**
     * Builds one badge tinted with the given color resource; it is inflated without a parent, and
     * the caller adds it to a row.
     */
    private fun createEventIcon(colorRes: Int): AppCompatTextView {
        val ret = LayoutInflater.from(binding.root.context)
            .inflate(R.layout.item_esports_moba_event, null) as AppCompatTextView
        ret.backgroundTintList = ContextCompat.getColorStateList(binding.root.context, colorRes)
        return ret
    }

    /**
     * Runs once from init: it turns off touch, drag, scale and zoom so the chart only displays,
     * puts a line legend at the bottom centre, and hides the right axis so only the left axis
     * shows gold values.
     */
    private fun configureChart() {
        binding.chart.setBackgroundColor(Color.WHITE)
        binding.chart.description.isEnabled = false
        binding.chart.setTouchEnabled(false)
        binding.chart.setDrawGridBackground(false)
        binding.chart.setDragEnabled(false)
        binding.chart.setScaleEnabled(false)
        binding.chart.setPinchZoom(false)
        binding.chart.setDrawGridBackground(false)

        binding.chart.legend.apply {
            isEnabled = true
            formSize = 10f
            formLineWidth = 1f
            form = Legend.LegendForm.LINE
            verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        }

        binding.chart.xAxis.apply {
            // X values are seconds (see updateChart), so the formatter turns them into
            // minute:second labels.
            valueFormatter = TimeAxisFormatter()
            position = XAxis.XAxisPosition.BOTTOM
        }
        binding.chart.axisRight.isEnabled = false
    }

    /**
     * Plots goldDiff with x = time and y = gap; for example an entry with time 600 and gap -1500
     * becomes Entry(600f, -1500f).
     */
    private fun updateChart(n: TimelineFrameA?) {
        val data = n?.goldDiff
        // A null frame or an empty list hides the chart and clears its data, so the next non-empty
        // call goes through the create branch below instead of reusing an old set.
        if (data == null || data.isEmpty()) {
            binding.chart.visibility = View.GONE
            binding.chart.clear()
            return
        }

        binding.chart.visibility = View.VISIBLE
        val goldDiff: ArrayList<Entry> = ArrayList(data.size)
        data.forEach {
            goldDiff.add(Entry(it.time.toFloat(), it.gap.toFloat(), null))
        }

        // The first fill, or the first after a clear, builds the single styled data set; values,
        // circles and fill are off, so only a dashed line is drawn.
        if (binding.chart.data == null || binding.chart.data.dataSetCount <= 0) {
            val set = LineDataSet(goldDiff, "经济差")
            set.setDrawValues(false)
            set.setDrawCircles(false)
            set.setDrawFilled(false)
            set.setColor(Color.parseColor("#FFA31A"))

            set.setLineWidth(1f)
            set.setCircleRadius(1f)
            set.setFormSize(15f)
            set.setValueTextSize(9f)
            set.enableDashedLine(10F, 5F, 0F)
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set)
            binding.chart.data = LineData(dataSets)
        } else {
            // Later fills reuse data set 0 and swap its entries; the notify calls refresh the
            // set's min and max, the chart data and the chart's axes before the redraw, and
            // without them the axis ranges stay stale.
            val set = binding.chart.data.getDataSetByIndex(0) as LineDataSet
            set.setValues(goldDiff)
            set.notifyDataSetChanged()
            binding.chart.data.notifyDataChanged()
            binding.chart.notifyDataSetChanged()
            binding.chart.invalidate()
        }
    }

    /**
     * Rebuilds a badge row: it is cleared first so repeated binds don't pile up badges, then one
     * badge is added for each flag exactly equal to 1, in the order baron, dragon, towers, blood;
     * any other value adds nothing.
     */
    private fun addKillEvents(t: TeamDetail, layout: ViewGroup, colorRes: Int) {
        layout.removeAllViews()
        if (t.firstBaron == 1) {
            val icon = createEventIcon(colorRes)
            icon.text = ResUtils.getAppString(R.string.first_baron)
            layout.addView(icon)
        }

        if (t.firstDrakes == 1) {
            val icon = createEventIcon(colorRes)
            icon.text = ResUtils.getAppString(R.string.first_dragon)
            layout.addView(icon)
        }

        if (t.firstTowers == 1) {
            val icon = createEventIcon(colorRes)
            icon.text = ResUtils.getAppString(R.string.first_towers)
            layout.addView(icon)
        }

        if (t.firstBlood == 1) {
            val icon = createEventIcon(colorRes)
            icon.text = ResUtils.getAppString(R.string.first_blood)
            layout.addView(icon)
        }
    }

    /**
     * The true/false flag goes to BanPickAdapter as it stands. Going by init and bind2, the Top
     * pair holds the first team's bans and picks, and the Bottom pair holds the second team's.
     */
    private val homeTopAdapter: BanPickAdapter =
        BanPickAdapter(requestManager, true)
    private val awayTopAdapter: BanPickAdapter =
        BanPickAdapter(requestManager, false)
    private val homeBottomAdapter: BanPickAdapter =
        BanPickAdapter(requestManager, true)
    private val awayBottomAdapter: BanPickAdapter =
        BanPickAdapter(requestManager, false)
    private val statsAdapter = TechnicalCellAdapter(ArrayList())
    private val homeKillAdapter = PlayerDota2Adapter(requestManager, true)
    private val awayKillAdapter = PlayerDota2Adapter(requestManager, false)
    /**
     * The decorations keep no state, so these single instances are shared by several lists.
     */
    private val leftSpacing = LeftSpacingDecoration()
    private val topSpacing = ListTopSpacingDecoration()

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below binding and the adapter fields it uses. The holder shows the loading view until the
     * first bind2.
     */
    init {
        binding.loading.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE

        binding.homeTeamBan.adapter = homeTopAdapter
        binding.homeTeamBan.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.homeTeamBan.addItemDecoration(leftSpacing)
        binding.awayTeamBan.adapter = homeBottomAdapter
        binding.awayTeamBan.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.awayTeamBan.addItemDecoration(leftSpacing)

        binding.homeTeamPick.adapter = awayTopAdapter
        binding.homeTeamPick.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.homeTeamPick.addItemDecoration(leftSpacing)
        binding.awayTeamPick.adapter = awayBottomAdapter
        binding.awayTeamPick.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.awayTeamPick.addItemDecoration(leftSpacing)

        // Two columns, so the four stats from updateCompareStats fill two rows.
        binding.technicalStats.layoutManager =
            GridLayoutManager(binding.root.context, 2)
        binding.technicalStats.adapter = statsAdapter

        binding.homePlayers.addItemDecoration(TopSpacingDecoration())
        binding.homePlayers.layoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.homePlayers.adapter = homeKillAdapter
        binding.homePlayers.addItemDecoration(topSpacing)
        binding.awayPlayers.layoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.awayPlayers.adapter = awayKillAdapter
        binding.awayPlayers.addItemDecoration(topSpacing)

        configureChart()
    }

    /**
     * Always builds four rows in a fixed order: gold, experience, towers, barracks. A missing team
     * counts as 0; for example, home gold 12000 with no away team gives 12000 against 0.
     */
    private fun updateCompareStats(home: TeamDetail?, away: TeamDetail?) {
        val newStats = ArrayList<TechnicalStat>()
        newStats.add(TechnicalStat().apply {
            name = ResUtils.getAppString(R.string.golds)
            homeValue = home?.golds ?: 0
            awayValue = away?.golds ?: 0
        })
        newStats.add(TechnicalStat().apply {
            name = ResUtils.getAppString(R.string.experience)
            homeValue = home?.exp ?: 0
            awayValue = away?.exp ?: 0
        })

        newStats.add(TechnicalStat().apply {
            name = ResUtils.getAppString(R.string.tower)
            homeValue = home?.towerKills ?: 0
            awayValue = away?.towerKills ?: 0
        })

        newStats.add(TechnicalStat().apply {
            name = ResUtils.getAppString(R.string.barrack)
            homeValue = home?.barrackKills ?: 0
            awayValue = away?.barrackKills ?: 0
        })

        statsAdapter.setList(newStats)
    }

    /**
     * Loading is hidden on every call; a null frame leaves only the empty layout visible.
     */
    override fun bind2(data: TimelineFrameA?) {
        binding.loading.visibility = View.GONE
        if (data == null) {
            binding.contentLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            return
        }

        binding.contentLayout.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE

        val time = data.time
        // Time is in seconds: 3725 gives " 1:02:05" (hours padded to width 2) and 125 gives
        // "2:05"; minutes are taken within the hour, so they stay below 60.
        binding.raceDuration.text = if (time >= 3600) {
            "%2d:%02d:%02d".format(Locale.getDefault(), time / 60 / 60, time % 3600 / 60, time % 60)
        } else {
            "%d:%02d".format(Locale.getDefault(), time % 3600 / 60, time % 60)
        }

        // A team section is filled only if that team exists; with fewer than two teams, the
        // away-side views keep whatever an earlier bind set.
        if (data.teams.size >= 1) {
            val t1 = data.teams[0]
            homeTopAdapter.setList(t1.bans)
            awayTopAdapter.setList(t1.picks)
            binding.homeTeamName.text = t1.name
            binding.homeTeamNameLabel.text = t1.name
            binding.homeTeamGold.text = t1.golds.toString()
            binding.homeTeamScore.text = t1.kills.toString()
            // Kills, deaths and assists; for example 12, 3 and 20 give "12/3/20".
            binding.homeTeamStats.text = "%d/%d/%d".format(Locale.getDefault(), t1.kills, t1.deaths, t1.assists)
            // The same logo goes to both the header image and the label image; the -1 arguments
            // are passed as they stand.
            ImageLoader2.load(requestManager, t1.logo, binding.homeTeamLogo, -1, -1)
            ImageLoader2.load(requestManager, t1.logo, binding.homeTeamLogoLabel, -1, -1)
            binding.homeKillEvents.removeAllViews()

            addKillEvents(t1, binding.homeKillEvents, R.color.live_esports_data_home_team_color)

            homeKillAdapter.setList(t1.players)
        }

        if (data.teams.size >= 2) {
            val t2 = data.teams[1]
            homeBottomAdapter.setList(t2.bans)
            awayBottomAdapter.setList(t2.picks)
            binding.awayTeamName.text = t2.name
            binding.awayTeamNameLabel.text = t2.name
            binding.awayTeamGold.text = t2.golds.toString()
            binding.awayTeamStats.text = "%d/%d/%d".format(Locale.getDefault(), t2.kills, t2.deaths, t2.assists)
            binding.awayTeamScore.text = t2.kills.toString()
            ImageLoader2.load(requestManager, t2.logo, binding.awayTeamLogo, -1, -1)
            ImageLoader2.load(requestManager, t2.logo, binding.awayTeamLogoLabel, -1, -1)
            binding.awayKillEvents.removeAllViews()

            addKillEvents(t2, binding.awayKillEvents, R.color.live_esports_data_away_team_color)
            awayKillAdapter.setList(t2.players)
        }

        // Stats and chart are updated for every non-null frame; a missing team is passed as null,
        // so updateCompareStats puts zeros in its place.
        val t1 = if (data.teams.size > 0) data.teams[0] else null
        val t2 = if (data.teams.size > 1) data.teams[1] else null
        updateCompareStats(t1, t2)
        updateChart(data)
    }

    override fun getView(): View {
        return binding.root
    }

    /**
     * Adds 4 dp above every item, the first included; dp2px converts using the device's screen
     * density.
     */
    class TopSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.top = com.blankj.utilcode.util.SizeUtils.dp2px(4f)
        }
    }

    /**
     * Puts 2 dp before each icon in the horizontal ban and pick rows.
     */
    class LeftSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.left = com.blankj.utilcode.util.SizeUtils.dp2px(2f)
        }
    }

    /**
     * Cuts the value to whole seconds and prints minutes and seconds; minutes don't wrap into
     * hours, so 125.7 gives "02:05" and 3725 gives "62:05".
     */
    class TimeAxisFormatter : ValueFormatter() {
        override fun getFormattedValue(value: kotlin.Float): kotlin.String {
            val second: kotlin.Int = value.toInt()
            return String.format(Locale.getDefault(), "%02d:%02d", second / 60, second % 60)
        }
    }

    /**
     * Gives the same 4 dp top offset as TopSpacingDecoration; one instance is shared by
     * homePlayers and awayPlayers.
     */
    class ListTopSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.top = com.blankj.utilcode.util.SizeUtils.dp2px(4f)
        }
    }
}

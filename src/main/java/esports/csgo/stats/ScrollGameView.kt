/*
 * Renders one realtime MOBA match snapshot (a TimelineFrameB) into an inflated layout with three
 * states: loading, empty and content. The constructor attaches adapters, layout managers and
 * spacing decorations to each RecyclerView and sets up the gold-difference chart once. After that,
 * each bind2 call pushes the snapshot into the views: match duration, the home team from teams[0],
 * the away team from teams[1], the stats grid and the chart. Adapters, event containers and chart
 * data persist between calls, so repeated binds update the same views in place. The host gets the
 * root view through getView.
 */
package esports.csgo.stats

import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.esports2.BanPickAdapter
import app.esports2.PlayerLolAdapter
import app.binding.EsportsRealtimeMobaBinding
import app.ui.image2.ImageLoader2
import com.bumptech.glide.RequestManager
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zalbenex.live.util.ResUtils
import com.smallnine.live.R
import dalnedor.TeamDetail
import dalnedor.TimeGap
import dalnedor.TimelineFrameB
import livescore.model.TechnicalStat
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.util.Locale
import ui.match.TechnicalCellAdapter

/**
 * Binds a TimelineFrameB into the view tree it owns; requestManager is shared by every adapter and
 * logo load.
 */
class ScrollGameView(
    inflater: LayoutInflater,
    private val requestManager: RequestManager
) : DataBinder<TimelineFrameB> {

    /**
     * Inflated without a parent; the host attaches binding.root after calling getView.
     */
    private val binding = EsportsRealtimeMobaBinding.inflate(inflater)
    /**
     * bind2 feeds the hero adapters each team's bans and the item adapters each team's picks; the
     * Boolean is true for the ban lists and false for the pick lists.
     */
    private val homeHeroAdapter = BanPickAdapter(requestManager,true)
    private val homeItemAdapter = BanPickAdapter(requestManager,false)
    private val awayHeroAdapter = BanPickAdapter(requestManager,true)
    private val awayItemAdapter = BanPickAdapter(requestManager,false)
    /**
     * Starts empty; updateStats replaces its contents with three rows on every non-null bind.
     */
    private val statsAdapter = TechnicalCellAdapter(arrayListOf())
    private val homeKillAdapter = PlayerLolAdapter(requestManager, true)
    private val awayKillAdapter = PlayerLolAdapter(requestManager, false)
    /**
     * One instance serves all four horizontal lists; it only writes offsets and keeps no per-list
     * state, so sharing it is harmless.
     */
    private val horizontalSpacing = LeftSpacingDecoration()
    private val verticalSpacing = EventListSpacingDecoration()

    init {
        // Loading shows until the first bind2 call, which always hides it.
        binding.loading.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.homeTeamBan.adapter = homeHeroAdapter
        binding.homeTeamBan.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.homeTeamBan.addItemDecoration(horizontalSpacing)

        binding.awayTeamBan.adapter = awayHeroAdapter
        binding.awayTeamBan.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.awayTeamBan.addItemDecoration(horizontalSpacing)

        binding.homeTeamPick.adapter = homeItemAdapter
        binding.homeTeamPick.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.homeTeamPick.addItemDecoration(horizontalSpacing)

        binding.awayTeamPick.adapter = awayItemAdapter
        binding.awayTeamPick.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.awayTeamPick.addItemDecoration(horizontalSpacing)

        // Three columns, so the three rows from updateStats fill a single grid row.
        binding.technicalStats.layoutManager = GridLayoutManager(binding.root.context, 3)
        binding.technicalStats.adapter = statsAdapter

        // RecyclerView adds up the offsets of every decoration, so with verticalSpacing below,
        // home player rows get 8dp of top spacing and away rows get 4dp.
        binding.homePlayers.addItemDecoration(TopSpacingDecoration())
        binding.homePlayers.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.homePlayers.adapter = homeKillAdapter
        binding.homePlayers.addItemDecoration(verticalSpacing)

        binding.awayPlayers.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.awayPlayers.adapter = awayKillAdapter
        binding.awayPlayers.addItemDecoration(verticalSpacing)

        // 设置图表
        setupChart()
    }


    // 创建事件视图
    private fun createEventView(@ColorRes colorId: Int): AppCompatTextView {
        // Inflating with a null root means the XML root's layout params are dropped, and the
        // container's defaults apply on addView; the cast needs the layout root to be an
        // AppCompatTextView.
        return (LayoutInflater.from(binding.root.context)
            .inflate(R.layout.item_esports_moba_event, null) as AppCompatTextView)
            .apply {
                // The team color resource is applied as a background tint, so one layout serves
                // both teams.
                backgroundTintList = ContextCompat.getColorStateList(binding.root.context, colorId)
            }
    }

    /**
     * Called once from init; the chart is display only, with touch, drag, scale and pinch zoom all
     * turned off.
     */
    private fun setupChart() {
        binding.chart.setBackgroundColor(Color.WHITE)
        binding.chart.description.isEnabled = false
        binding.chart.setTouchEnabled(false)
        binding.chart.setDrawGridBackground(false)
        binding.chart.setDragEnabled(false)
        binding.chart.setScaleEnabled(false)
        binding.chart.setPinchZoom(false)
        binding.chart.setDrawGridBackground(false)

        // The single data set's label appears as a short line sample centered under the chart.
        val legend = binding.chart.legend
        legend.isEnabled = true
        legend.setFormSize(10f)
        legend.setFormLineWidth(1f)
        legend.setForm(Legend.LegendForm.LINE)
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)

        val xAxis = binding.chart.xAxis
        // X values are seconds taken from TimeGap.time, so the axis labels them as minutes and
        // seconds.
        xAxis.setValueFormatter(TimeValueFormatter())
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

        // Only the left Y axis draws gold values.
        binding.chart.axisRight.isEnabled = false
    }

    // 时间轴格式化
    class TimeValueFormatter : ValueFormatter() {
        /**
         * The float is truncated to whole seconds; for example 125.7 gives 125, which becomes
         * "02:05", and 3725 gives "62:05".
         */
        override fun getFormattedValue(value: Float): String {
            val timeInSeconds = value.toInt()
            val minutes = timeInSeconds / 60
            val seconds = timeInSeconds % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }

    // 更新图表数据
    private fun updateChart(timeline: TimelineFrameB?) {
        // Both the timeline and its goldDiff may be null.
        val goldDiffList: List<TimeGap>? = timeline?.goldDiff

        // Clearing the data here means the next non-empty call goes to the create branch and
        // restyles the data set.
        if (goldDiffList == null || goldDiffList.isEmpty()) {
            binding.chart.visibility = View.GONE
            binding.chart.clear()
            return
        }

        binding.chart.visibility = View.VISIBLE

        // Each TimeGap becomes one point; for example time 600 with gap -1500 is plotted at 10:00
        // at -1500.
        val entries = goldDiffList.mapTo(mutableListOf()) { gap ->
            Entry(gap.time.toFloat(), gap.gap.toFloat())
        }

        // When a data set already exists, only its values are swapped, so the styling is kept; the
        // notify calls run from data set to data to chart, and invalidate then redraws.
        if (binding.chart.data != null && binding.chart.data.dataSetCount > 0) {
            val set1 = binding.chart.data.getDataSetByIndex(0) as LineDataSet
            set1.setValues(entries)
            set1.notifyDataSetChanged()
            binding.chart.data.notifyDataChanged()
            binding.chart.notifyDataSetChanged()
            binding.chart.invalidate()
        } else {
            // First bind with data: one dashed orange line (10 on, 5 off) with no value labels or
            // circles, and the string is the legend label.
            val set1 = LineDataSet(entries, "经济差")
            set1.setDrawValues(false)
            set1.setDrawCircles(false)
            set1.setDrawFilled(false)
            val color = Color.parseColor("#FFA31A")
            set1.setColor(color)
            set1.setLineWidth(1f)
            set1.setCircleRadius(1f)
            set1.setFormSize(15f)
            set1.setValueTextSize(9f)
            set1.enableDashedLine(10f, 5f, 0f)

            val dataSets = mutableListOf<ILineDataSet>()
            dataSets.add(set1)

            val lineData = LineData(dataSets)
            binding.chart.data = lineData
        }
    }

    // 添加击杀事件到列表
    private fun addKillEvents(team: TeamDetail, container: ViewGroup, @ColorRes colorId: Int) {
        // Cleared first so repeated binds don't stack duplicate chips.
        container.removeAllViews()

        // 首个大龙
        if (team.firstBaron == 1) {
            val event = createEventView(colorId).apply {
                setText(ResUtils.getAppString(R.string.honor_king_first_baron))
            }
            container.addView(event)
        }

        // 首个小龙
        if (team.firstDrakes == 1) {
            val event = createEventView(colorId).apply {
                setText(ResUtils.getAppString(R.string.honor_king_first_dragon))
            }
            container.addView(event)
        }

        // 首塔
        if (team.firstTowers == 1) {
            val event = createEventView(colorId).apply {
                setText(ResUtils.getAppString(R.string.honor_king_first_tower))
            }
            container.addView(event)
        }

        // 一血
        if (team.firstBlood == 1) {
            val event = createEventView(colorId).apply {
                setText(ResUtils.getAppString(R.string.first_blood))
            }
            container.addView(event)
        }
    }

    // 更新统计数据
    private fun updateStats(home: TeamDetail?, away: TeamDetail?) {
        // Builds three home-versus-away rows in the order dragons, barons, towers; a missing team
        // counts as 0.
        val stats = ArrayList<TechnicalStat>()
        var stat = TechnicalStat()
        stat.setName(ResUtils.getAppString(R.string.honor_king_dragon))
        stat.setHomeValue(home?.dragonKills ?: 0)
        stat.setAwayValue(away?.dragonKills ?: 0)
        stats.add(stat)

        stat = TechnicalStat()
        stat.setName(ResUtils.getAppString(R.string.honor_king_baron))
        stat.setHomeValue(home?.baronKills ?: 0)
        stat.setAwayValue(away?.baronKills ?: 0)
        stats.add(stat)

        stat = TechnicalStat()
        stat.setName(ResUtils.getAppString(R.string.honor_king_tower))
        stat.setHomeValue(home?.towerKills ?: 0)
        stat.setAwayValue(away?.towerKills ?: 0)
        stats.add(stat)

        statsAdapter.setList(stats)
    }

    /**
     * Hides loading on every call, whatever the item.
     */
    override fun bind2(item: TimelineFrameB?) {
        binding.loading.visibility = View.GONE

        // A null item shows the empty state; earlier adapter data stays in place but is hidden.
        if (item == null) {
            binding.contentLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
            // The duration is in seconds; for example 3725 gives " 1:02:05" (hours are
            // space-padded to width 2) and 725 gives "12:05", since second % 3600 equals second
            // below an hour.
            val second = item.time
            val duration = if (second >= 3600) {
                String.format(
                    Locale.getDefault(),
                    "%2d:%02d:%02d",
                    second / 60 / 60, second % 3600 / 60, second % 60
                )
            } else {
                String.format(
                    Locale.getDefault(),
                    "%d:%02d",
                    second % 3600 / 60, second % 60
                )
            }
            binding.raceDuration.text = duration

            // 更新队伍信息
            val teamList = item.teams
            // teams[0] is the home side; with an empty list the home views keep their previous
            // values.
            if (teamList.size >= 1) {
                val home = teamList[0]

                homeHeroAdapter.setList(home.bans)
                homeItemAdapter.setList(home.picks)

                binding.homeTeamName.text = home.name
                binding.homeTeamNameLabel.text = home.name
                // Team gold is the sum of the players' goldEarned, or 0 when players is null.
                binding.homeTeamGold.text = (home.players?.sumOf { it.goldEarned } ?: 0).toString()
                // The score shown is the team's kill count.
                binding.homeTeamScore.text = home.kills.toString()
                binding.homeTeamStats.text = String.format(Locale.getDefault(), "%d/%d/%d",
                    home.kills, home.deaths, home.assists)

                // The same logo is loaded into both the header view and the label view.
                ImageLoader2.loadImage(requestManager,home.logo, binding.homeTeamLogo,-1,-1)
                ImageLoader2.loadImage(requestManager,home.logo, binding.homeTeamLogoLabel,-1,-1)

                // 更新主队击杀事件
                binding.homeKillEvents.removeAllViews()
                // addKillEvents also clears the container before it adds chips.
                addKillEvents(home, binding.homeKillEvents, R.color.live_esports_data_home_team_color)

                // 更新主队选手列表
                homeKillAdapter.setList(home.players)
            }

            // teams[1] is the away side, filled the same way as home.
            if (teamList.size >= 2) {
                val away = teamList[1]

                awayHeroAdapter.setList(away.bans)
                awayItemAdapter.setList(away.picks)

                binding.awayTeamName.text = away.name
                binding.awayTeamNameLabel.text = away.name
                binding.awayTeamGold.text = (away.players?.sumOf { it.goldEarned } ?: 0).toString()
                binding.awayTeamStats.text = String.format(Locale.getDefault(), "%d/%d/%d",
                    away.kills, away.deaths, away.assists)
                binding.awayTeamScore.text = away.kills.toString()

                ImageLoader2.loadImage(requestManager,away.logo, binding.awayTeamLogo,-1,-1)
                ImageLoader2.loadImage(requestManager,away.logo, binding.awayTeamLogoLabel,-1,-1)

                // 更新客队击杀事件
                binding.awayKillEvents.removeAllViews()
                addKillEvents(away, binding.awayKillEvents, R.color.live_esports_data_away_team_color)

                // 更新客队选手列表
                awayKillAdapter.setList(away.players)
            }

            // getOrNull lets a missing team show zeros in the stats grid instead of throwing.
            updateStats(teamList.getOrNull(0), teamList.getOrNull(1))
            // Runs last; it hides the chart when the snapshot has no gold-difference points.
            updateChart(item)
        }
    }

    /**
     * Returns the same root every time; all updates go through bind2.
     */
    override fun getView(): View = binding.root


    /**
     * Adds 2dp on the left of every item, the first one included, in the ban and pick rows.
     */
    class LeftSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = com.blankj.utilcode.util.SizeUtils.dp2px(2f)
        }
    }

    /**
     * Adds 4dp above every player row, the first one included.
     */
    class EventListSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.top = com.blankj.utilcode.util.SizeUtils.dp2px(4f)
        }
    }


    /**
     * Used only on the home player list, where its 4dp adds to the 4dp from
     * EventListSpacingDecoration.
     */
    class TopSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.top = com.blankj.utilcode.util.SizeUtils.dp2px(4f)
        }
    }
}

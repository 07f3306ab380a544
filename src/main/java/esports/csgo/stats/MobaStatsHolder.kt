/*
 * Shows live data for a two-team MOBA match: bans and picks, team gold, kills and KDA, objective
 * counts, first-event badges, player lists and a gold-difference line chart. The constructor links
 * each RecyclerView to its adapter and layout manager, then configures the chart once. After that,
 * each bind2 call refreshes every section from one TimelineFrameC. The adapters and the chart's
 * LineData stay alive between calls, so later frames update them in place. Team index 0 fills the
 * home views and index 1 fills the away views.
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
import com.bumptech.glide.RequestManager
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zalbenex.live.util.ResUtils
import com.smallnine.live.R
import app.binding.EsportsRealtimeMobaBinding
import app.esports2.BanPickAdapter
import app.esports2.PlayerLolSkillsAdapter
import app.ui.image2.ImageLoader2
import dalnedor.TeamDetail
import dalnedor.TimelineFrameC
import livescore.model.TechnicalStat
import ui.match.TechnicalCellAdapter
import java.util.Locale

/**
 * The caller takes the view from getView and pushes each frame through bind2. The loading
 * indicator stays visible until the first bind2 call.
 */
class MobaStatsHolder(
    inflater: LayoutInflater,
    private val requestManager: RequestManager
) : DataBinder<TimelineFrameC> {

    /**
     * Inflated with no parent; getView returns its root for the lifetime of the holder.
     */
    private val binding = EsportsRealtimeMobaBinding.inflate(inflater)

    /**
     * In bind2, the two adapters built with true receive ban lists and the two built with false
     * receive pick lists.
     */
    private val homeTopAdapter = BanPickAdapter(requestManager, true)
    private val awayTopAdapter = BanPickAdapter(requestManager, false)
    private val homeMidAdapter = BanPickAdapter(requestManager, true)
    private val awayMidAdapter = BanPickAdapter(requestManager, false)
    /**
     * Starts empty; bindObjectives replaces its list with four rows on every bind.
     */
    private val objectiveAdapter = TechnicalCellAdapter(mutableListOf())
    /**
     * The adapter built with true gets team 0's players and the one built with false gets team 1's
     * players.
     */
    private val homeEventAdapter = PlayerLolSkillsAdapter(requestManager, true)
    private val awayEventAdapter = PlayerLolSkillsAdapter(requestManager, false)
    /**
     * One decoration instance is shared by all four horizontal lists; this works because
     * getItemOffsets keeps no state.
     */
    private val horizontalSpacing = LeftSpacingDecoration()
    private val verticalSpacing = TopSpacingDecoration()

    init {
        binding.loading.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE

        // homeTeamBan shows team 0 bans through homeTopAdapter.
        binding.homeTeamBan.adapter = homeTopAdapter
        binding.homeTeamBan.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.homeTeamBan.addItemDecoration(horizontalSpacing)

        // awayTeamBan shows team 1 bans through homeMidAdapter.
        binding.awayTeamBan.adapter = homeMidAdapter
        binding.awayTeamBan.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.awayTeamBan.addItemDecoration(horizontalSpacing)

        // homeTeamPick shows team 0 picks through awayTopAdapter.
        binding.homeTeamPick.adapter = awayTopAdapter
        binding.homeTeamPick.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.homeTeamPick.addItemDecoration(horizontalSpacing)

        // awayTeamPick shows team 1 picks through awayMidAdapter.
        binding.awayTeamPick.adapter = awayMidAdapter
        binding.awayTeamPick.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.awayTeamPick.addItemDecoration(horizontalSpacing)


        // Objective rows are laid out in two columns.
        binding.technicalStats.layoutManager = GridLayoutManager(binding.root.context, 2)
        binding.technicalStats.adapter = objectiveAdapter


        binding.homePlayers.addItemDecoration(verticalSpacing)
        binding.homePlayers.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.homePlayers.adapter = homeEventAdapter

        binding.awayPlayers.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.awayPlayers.adapter = awayEventAdapter
        binding.awayPlayers.addItemDecoration(verticalSpacing)

        // Axis, legend and touch settings are applied here once; the dataset itself is only
        // created by the first non-empty updateChart call.
        setupChart()
    }



    /**
     * The color argument is a color resource id that tints the badge background. The cast assumes
     * the layout root is an AppCompatTextView.
     */
    private fun createEventView(color: Int): AppCompatTextView {
        val textView = LayoutInflater.from(binding.root.context)
            .inflate(R.layout.item_esports_moba_event, null) as AppCompatTextView
        textView.backgroundTintList =
            ContextCompat.getColorStateList(binding.root.context, color)
        return textView
    }



    // ==================== 图表配置 ====================

    private fun setupChart() {
        // Touch, drag and scaling are all disabled, so the chart only displays data and cannot be
        // explored.
        binding.chart.apply {
            setBackgroundColor(Color.WHITE)
            description.isEnabled = false
            setTouchEnabled(false)
            setDrawGridBackground(false)
            setDragEnabled(false)
            setScaleEnabled(false)
            setPinchZoom(false)

            setDrawGridBackground(false)

            legend.isEnabled = true
            legend.setFormSize(10f)
            legend.setFormLineWidth(1f)
            legend.setForm(Legend.LegendForm.LINE) // 图例标记的形状
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM) // 垂直方向位置
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER) // 水平方向位置

            val xAxis = xAxis
            // X values are seconds from goldDiff.time, formatted as minutes:seconds.
            xAxis.setValueFormatter(TimeAxisFormatter())
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

            // Only the left Y axis shows the gap values.
            axisRight.isEnabled = false
        }
    }




    /**
     * Drops the fraction, then splits into minutes and seconds. For example, 754.9 becomes 754,
     * shown as "12:34". Minutes are not capped at 60, so 3725 shows as "62:05".
     */
    private class TimeAxisFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val minutes = value.toInt() / 60
            val seconds = value.toInt() % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }

    // ==================== 图表更新 ====================

    private fun updateChart(data: TimelineFrameC?) {
        // A null frame or an empty goldDiff hides the chart and clears its data. The next
        // non-empty frame then takes the else branch below and rebuilds the dataset.
        val goldDiff = data?.goldDiff
        if (goldDiff.isNullOrEmpty()) {
            binding.chart.visibility = View.GONE
            binding.chart.clear()
            return
        }

        binding.chart.visibility = View.VISIBLE
        // Each goldDiff point becomes one entry, with time on X and gap on Y.
        val entries = goldDiff.map {
            Entry(it.time.toFloat(), it.gap.toFloat())
        }

        // When a dataset already exists, only its values are swapped. Notifying the set, then the
        // data, then the chart recalculates the bounds before invalidate redraws.
        val data = binding.chart.data as? LineData
        if (data != null && data.dataSetCount > 0) {
            val set = data.getDataSetByIndex(0) as LineDataSet
            set.setValues(entries)
            set.notifyDataSetChanged()
            data.notifyDataChanged()
            binding.chart.notifyDataSetChanged()
            binding.chart.invalidate()
        } else {
            // First build: a single dashed line (10 on, 5 off) with no circles, no fill and no
            // value labels.
            val set = LineDataSet(entries, "经济差")
            set.setDrawValues(false)
            set.setDrawCircles(false)
            set.setDrawFilled(false)
            set.setColor(Color.parseColor("#FFA31A"))
            set.setLineWidth(1f)
            set.setCircleRadius(1f)
            set.setFormSize(15f)
            set.setValueTextSize(9f)
            set.enableDashedLine(10f, 5f, 0f)

            val dataSets = mutableListOf<ILineDataSet>(set)
            binding.chart.data = LineData(dataSets)
        }
    }

    // ==================== 数据绑定 ====================

    override fun bind2(data: TimelineFrameC?) {


        // The loading view is hidden on every call, including the null case.
        binding.loading.visibility = View.GONE
        // A null frame shows the empty layout and leaves all content views untouched.
        if (data == null) {
            binding.contentLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            return
        }

        binding.contentLayout.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE

        // 时间
        val time = data.time
        // Time is in seconds. For example, 3725 gives " 1:02:05" and 754 gives "12:34". Below
        // 3600, time % 3600 / 60 equals time / 60.
        val timeText = if (time >= 3600) {
            String.format(Locale.getDefault(), "%2d:%02d:%02d",
                time / 60 / 60, time % 3600 / 60, time % 60)
        } else {
            String.format(Locale.getDefault(), "%d:%02d",
                time % 3600 / 60, time % 60)
        }
        binding.raceDuration.text = timeText

        // 主队数据（第一队）
        if (data.teams.size >= 1) {

            // Team 0 fills every home view, plus awayTopAdapter with its picks.
            val homeTeam = data.teams[0]
            homeTopAdapter.setList(homeTeam.bans)
            awayTopAdapter.setList(homeTeam.picks)

            // 队名
            binding.homeTeamName.text = homeTeam.name
            binding.homeTeamNameLabel.text = homeTeam.name
            // 金钱
            val gold = homeTeam.players?.sumOf { it.goldEarned }?.toString() ?: "0"
            binding.homeTeamGold.text = gold
            // The score shown is the team's kill count.
            binding.homeTeamScore.text = homeTeam.kills.toString()
            // 数据（KDA）
            val stats = String.format(
                Locale.getDefault(),
                "%d/%d/%d",
                homeTeam.kills,
                homeTeam.deaths,
                homeTeam.assists
            )
            binding.homeTeamStats.text = stats

            // Logo
            ImageLoader2.loadImage(requestManager, homeTeam.logo, binding.homeTeamLogo, -1, -1)
            ImageLoader2.loadImage(requestManager, homeTeam.logo, binding.homeTeamLogoLabel, -1, -1)


            binding.homeKillEvents.removeAllViews()
            // The badge background uses the home color resource.
            addKillEvents(homeTeam, binding.homeKillEvents, R.color.live_esports_data_home_team_color)
            homeEventAdapter.setList(homeTeam.players)

        }

        // 客队数据（第二队）
        if (data.teams.size >= 2) {
            val awayTeam = data.teams[1]

            // Adapter 数据
            homeMidAdapter.setList(awayTeam.bans)
            awayMidAdapter.setList(awayTeam.picks)

            // 队名
            binding.awayTeamName.text = awayTeam.name
            binding.awayTeamNameLabel.text = awayTeam.name
            // 金钱
            val gold = awayTeam.players?.sumOf { it.goldEarned }?.toString() ?: "0"
            binding.awayTeamGold.text = gold

            val stats = String.format(
                Locale.getDefault(),
                "%d/%d/%d",
                awayTeam.kills,
                awayTeam.deaths,
                awayTeam.assists
            )
            binding.awayTeamStats.text = stats
            // 数据
            binding.awayTeamScore.text = awayTeam.kills.toString()
            // Logo
            ImageLoader2.loadImage(requestManager, awayTeam.logo, binding.awayTeamLogo, -1, -1)
            ImageLoader2.loadImage(requestManager, awayTeam.logo, binding.awayTeamLogoLabel, -1, -1)

            binding.awayKillEvents.removeAllViews()
            // The badge background uses the away color resource.
            addKillEvents(awayTeam, binding.awayKillEvents, R.color.live_esports_data_away_team_color)
            awayEventAdapter.setList(awayTeam.players)

        }

        // 比赛数据
        bindObjectives(data.teams.getOrNull(0), data.teams.getOrNull(1))

        // 经济差图表
        updateChart(data)
    }

    /**
     * Builds four rows in a fixed order: dragon, baron, tower, inhibitor. Each row pairs the home
     * value with the away value and defaults to 0 for a missing team. The inhibitor row reads
     * barrackKills.
     */
    private fun bindObjectives(homeTeam: TeamDetail?, awayTeam: TeamDetail?) {
        val stats = mutableListOf<TechnicalStat>()
        TechnicalStat().apply {
            setName(ResUtils.getAppString(R.string.first_dragon))
            setHomeValue(homeTeam?.dragonKills ?: 0)
            setAwayValue(awayTeam?.dragonKills ?: 0)
            stats.add(this)
        }

        TechnicalStat().apply {
            setName(ResUtils.getAppString(R.string.baron))
            setHomeValue(homeTeam?.baronKills ?: 0)
            setAwayValue(awayTeam?.baronKills ?: 0)
            stats.add(this)
        }

        TechnicalStat().apply {
            setName(ResUtils.getAppString(R.string.tower))
            setHomeValue(homeTeam?.towerKills ?: 0)
            setAwayValue(awayTeam?.towerKills ?: 0)
            stats.add(this)
        }

        TechnicalStat().apply {
            setName(ResUtils.getAppString(R.string.inhibitor))
            setHomeValue(homeTeam?.barrackKills ?: 0)
            setAwayValue(awayTeam?.barrackKills ?: 0)
            stats.add(this)
        }
        // Each call hands the adapter a new list.
        objectiveAdapter.setList(stats)
    }

    /**
     * Adds one badge per flag that equals exactly 1, in the order baron, dragon, towers, blood.
     * Any other value, such as 0 or 2, adds nothing. The group is emptied first, so repeated binds
     * do not stack badges.
     */
    private fun addKillEvents(team: TeamDetail, group: ViewGroup, @ColorRes color: Int) {
        group.removeAllViews()
        if (team.firstBaron == 1) {
            group.addView(
                createEventView(color).apply { text = ResUtils.getAppString(R.string.first_baron) },
            )
        }
        if (team.firstDrakes == 1) {
            group.addView(
                createEventView(color).apply {
                    text = ResUtils.getAppString(R.string.first_dragon)
                },
            )
        }
        if (team.firstTowers == 1) {
            group.addView(
                createEventView(color).apply {
                    text = ResUtils.getAppString(R.string.first_towers)
                },
            )
        }
        if (team.firstBlood == 1) {
            group.addView(
                createEventView(color).apply { text = ResUtils.getAppString(R.string.first_blood) },
            )
        }

    }

    // ==================== 间距装饰 ====================

    private class LeftSpacingDecoration : RecyclerView.ItemDecoration() {
        /**
         * Adds 2dp to the left of every item, including the first one.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = com.blankj.utilcode.util.SizeUtils.dp2px(2f)
        }
    }

    private class TopSpacingDecoration : RecyclerView.ItemDecoration() {
        /**
         * Adds 4dp above every player row, including the first one.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.top = com.blankj.utilcode.util.SizeUtils.dp2px(4f)
        }
    }

    override fun getView(): View = binding.root
}

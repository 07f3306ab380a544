/*
 * Draws two football lineups over a pitch drawing, home in the top half and away mirrored in the
 * bottom half. setData parses each formation string, picks a formation class by the number of
 * lines, and gets a row weight for every player index. Players with the same signed weight share
 * one row view, stored in playerViews under that weight. Rows persist across setData calls and are
 * detached and reattached rather than recreated. Measuring scales the pitch to the available width
 * and splits each half's height among that side's attached rows. Layout positions each row
 * vertically from its weight.
 */
package com.zalbenex.live.ui.match.football.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.smallnine.live.R
import livescore.model.FootballLineup
import livescore.model.LineupPlayer

/**
 * 阵型管理
 */
class FBLineupView : ViewGroup {
    private val tag = FBLineupView::class.java.simpleName

    /**
     * When no manager is set, a Glide manager for this view is used while adding players.
     */
    fun setRequestManager(manager: RequestManager) {
        this.requestManager = manager
    }

    private var requestManager: RequestManager? = null

    /**
     * The pitch drawable sets both the background and the aspect ratio used in measuring; the !!
     * throws if it cannot be loaded.
     */
    private val mBackdrop by lazy {
        ContextCompat.getDrawable(context, R.drawable.svg_football_lineup_field)!!
    }

    /**
     * Keys are signed row weights, positive for home and negative for away; values are (isHome,
     * row view). Entries are never removed, so rows are reused by key.
     */
    private val playerViews: MutableMap<Float, Pair<Boolean, FBLineupPlayerView>> = mutableMapOf()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context, attrs, defStyle
    ) {
        background = mBackdrop
    }

    /**
     * The height follows the pitch's aspect ratio. For a 360x540 drawable and a width of 720, the
     * scale is 2 and the height is 1080. A zero scale falls back to 1.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val scaleX = (w.toFloat() / (mBackdrop.intrinsicWidth)).let {
            if (it == 0f) 1f else it
        }
        val scaleY = scaleX
        val viewHeight = mBackdrop.intrinsicHeight * scaleY

        // With 4 attached home rows and a height of 1080, each home row is measured at 1080 / 2 /
        // 4 = 135px exactly.
        val countHomes = countPlayers(true)
        val countAways = countPlayers(false)
        if (childCount > 0) {
            for (index in 0 until childCount) {
                val key = getChildAt(index)
                val find = playerViews.entries.find { it.value.second == key }
                find?.let {
                    val cc = if (it.value.first) countHomes else countAways
                    it.value.second.measure(
                        widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                            (viewHeight / 2 / cc).toInt(), MeasureSpec.EXACTLY
                        )
                    )
                }
            }
        }

        setMeasuredDimension(w, viewHeight.toInt())
    }

    /**
     * Stale map entries stay after setData, so only rows currently attached to this view are
     * counted.
     */
    private fun countPlayers(isHome: Boolean) = playerViews.count {
        it.value.first == isHome && it.value.second.parent == this
    }

    /**
     * Each child is matched to its map entry to find its weight; only weights above -1 are placed.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        (0..childCount).forEach { index ->
            val playerView = getChildAt(index)
            playerViews.entries.forEach {
                if (it.value.second == playerView) {
                    it.key.takeIf { weightY -> weightY > -1 }?.let { weightY ->
                        // 主队排在上半场，客队排在下半场
                        if (it.value.first) {
                            // Home rows hang down from the top. With a height of 1080 and weight
                            // 0.45, the row's top is at 243.
                            val homeOffY = height / 2f * weightY
                            playerView.layout(
                                0,
                                homeOffY.toInt(),
                                width,
                                (homeOffY + (playerView as FBLineupPlayerView).measuredHeight).toInt()
                            )
                        } else {
                            // Away weights are negative, so rows rise from the bottom. With weight
                            // -0.45, the bottom is 1080 - 243 = 837, and the top is that minus the
                            // row height.
                            val awayOffY = height + height / 2f * weightY
                            playerView.layout(
                                0,
                                (awayOffY - (playerView as FBLineupPlayerView).measuredHeight).toInt(),
                                width,
                                awayOffY.toInt()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps each player index to a row through the formation's weight and fills the matching row
     * view, creating one only for a new key. An empty list is logged and adds nothing.
     */
    private fun addPlayerViews2(
        isHome: Boolean, src: List<LineupPlayer>, formation: FormationBase,
        target: MutableMap<Float, Pair<Boolean, FBLineupPlayerView>>
    ) {
        if (src.isEmpty()) {
            LogUtils.i(tag, "addPlayerViews() 成员数据为空哦！")
            return
        }
        val glideRequestManager = requestManager ?: Glide.with(this)
        // The sign keeps home and away rows on separate keys even when the formations share
        // weights.
        val sign = if (isHome) 1 else -1
        src.forEachIndexed { index, lineupPlayer ->
            val y = formation.weightAt(index) * sign
            val existView = target[y]
            if (existView == null) {
                val playerView = FBLineupPlayerView(context)
                playerView.bindPlayer(isHome, glideRequestManager, lineupPlayer)
                target[y] = Pair(isHome, playerView)
                addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            } else {
                // A row left over from an earlier setData was detached by removeAllViews, so it is
                // added back before binding.
                if (indexOfChild(existView.second) == -1) {
                    addView(existView.second)
                    existView.second.bindPlayer(isHome, glideRequestManager, lineupPlayer)
                } else {
                    existView.second.bindPlayer(isHome, glideRequestManager, lineupPlayer)
                }
            }
        }
    }


    /**
     * Rebuilds both lineups. Rows are detached and emptied first, so the cells bound below do not
     * pile onto earlier ones.
     */
    fun setData(footballLineup: FootballLineup) {
        this.removeAllViews()

        playerViews.forEach {
            it.value.second.removeAllViews()
        }

        // "4-4-2" becomes [4, 4, 2]; a non-numeric part throws NumberFormatException. The whole
        // lineup of each team is drawn, goalkeeper first.
        val ho = footballLineup.homeFormation.split("-").map {
            it.toInt()
        }.toTypedArray()
        val homeFormation = createFormation(ho)
        addPlayerViews2(true, footballLineup.homeLineup, homeFormation, playerViews)

        val aw = footballLineup.awayFormation.split("-").map {
            it.toInt()
        }.toTypedArray()
        val awayFormation = createFormation(aw)
        addPlayerViews2(false, footballLineup.awayLineup, awayFormation, playerViews)
    }

    /**
     * Three numbers make a ThreeLineLineup, four a FourLineLineup and five the five-line class.
     * For example, "4-2-3-1" builds a FourLineLineup, and any other count throws
     * LineupSizeException.
     */
    private fun createFormation(integers: Array<Int>): FormationBase {
        return when (integers.size) {
            3 -> ThreeLineLineup(integers)
            4 -> FourLineLineup(integers)
            // The full name separates this widget class from the imported
            // livescore.model.FootballLineup.
            5 -> com.zalbenex.live.ui.match.football.widget.FootballLineup(integers)
            else -> throw LineupSizeException("not found lineup implement")
        }
    }
}

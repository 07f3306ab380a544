/*
 * Builds one horizontal row of a football lineup, with one player cell appended per bind call.
 * Each call inflates a fresh cell, clears its event icons, loads a circular avatar and sets a
 * side-specific avatar background. It then adds the cell with equal weight, so all cells in the
 * row share the width evenly. Clearing the row is up to the caller, which removes all child views
 * before rebinding.
 */
package com.zalbenex.live.ui.match.football.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.WidgetFootballPlayerLineupBinding
import app.ui.image2.ImageLoader2
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.RequestManager
import com.smallnine.live.R
import livescore.model.LineupPlayer

class FBLineupPlayerView : LinearLayout {

    private val inflaterLazy = lazy { LayoutInflater.from(context) }
    private val mLayoutInflater: LayoutInflater by inflaterLazy
    private val avatarSize: Int

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        orientation = HORIZONTAL
        // 28dp in pixels, used as both the width and height of the circular avatar load.
        avatarSize = SizeUtils.dp2px(28f)
    }

    @SuppressLint("SetTextI18n")
    fun bindPlayer(isHome: Boolean, requestManager: RequestManager, data: LineupPlayer) {
        // The cell is inflated without attaching so it can be added below with weighted layout
        // params.
        val creat = WidgetFootballPlayerLineupBinding.inflate(mLayoutInflater, this, false)
        creat.playerName.text = data.name
        creat.playerNo.text = data.shirtNumber

        // Every event icon starts hidden; nothing in this method turns any of them back on.
        creat.yellowCard.visibility = GONE
        creat.twoYellowCards.visibility = GONE
        creat.redCard.visibility = GONE
        creat.ownGoal.visibility = GONE
        creat.goal.visibility = GONE
        creat.substitution.visibility = GONE

        val avatar = data.avatar
        ImageLoader2.loadImageCircle(requestManager, avatar, creat.playerNoShirt, avatarSize, avatarSize)
        creat.playerNoShirt.setBackgroundResource(
            if (isHome) R.drawable.bg_new_lineup_home_player_avatar else R.drawable.bg_new_lineup_away_player_avatar
        )
        // Zero width with weight 1 gives each cell an equal share, so three cells in a row each
        // get a third.
        addView(creat.root, LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
            weight = 1f
        })
    }
}

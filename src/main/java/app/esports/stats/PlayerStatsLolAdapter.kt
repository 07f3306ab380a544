/*
 * Shows one comparison row per ItemData, with a single progress bar splitting the home and away
 * shares. Each row also shows a title, a main value for each side and an optional second value for
 * each side.
 */
package app.esports.stats

import android.view.View
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.smallnine.live.R

class PlayerStatsLolAdapter : BaseQuickAdapter<PlayerStatsLolAdapter.ItemData, BaseViewHolder>(R.layout.item_esports_player_stats_lol, null) {

    override fun convert(helper: BaseViewHolder, item: ItemData) {
        val progress = helper.getView<View>(R.id.playerStatsRate) as ProgressBar
        // When both inputs are zero, the share computation would divide by zero. Both progress
        // layers are cleared instead.
        if (item.awayProgressData + item.homeProgressData == 0.0) {
            progress.progress = 0
            progress.secondaryProgress = 0
        } else {
            // The home share sits on the primary layer and the full secondary layer fills the
            // rest. For example, home 3 and away 1 give 3 / 4 * 100 = 75.
            progress.progress = (item.homeProgressData / (item.awayProgressData + item.homeProgressData) * 100).toInt()
            progress.secondaryProgress = 100
        }
        helper.setText(R.id.statsTitle, item.title)
        helper.setText(R.id.homeStats, item.homeValue)
        helper.setText(R.id.awayStats, item.awayValue)
        // The second value on each side is hidden when it is an empty string, which is its
        // default.
        helper.setGone(R.id.homeStats1, item.homeValue1.isEmpty())
        helper.setText(R.id.homeStats1, item.homeValue1)
        helper.setGone(R.id.awayStats1, item.awayValue1.isEmpty())
        helper.setText(R.id.awayStats1, item.awayValue1)
    }

    /**
     * The progress data drive only the bar, while the value strings are what the row displays.
     */
    data class ItemData(
        val title: CharSequence = "",
        val homeProgressData: Double,
        val awayProgressData: Double,
        val homeValue: String,
        val awayValue: String,
        val homeValue1: String = "",
        val awayValue1: String = ""
    )
}

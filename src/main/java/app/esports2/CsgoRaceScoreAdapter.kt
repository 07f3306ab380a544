/*
 * Binds each team's TeamStats to a score row: logo, name, the three period scores, the total
 * score, and achievement icons that are hidden when their flag is 0. Row parity picks the styling,
 * so even positions are drawn as home and odd positions as away.
 */
package app.esports2

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatImageView
import app.ui.image2.ImageLoader2
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbenex.live.AppManager
import com.smallnine.live.R
import dalnedor.TeamStats

// 双方战队比分列表
class CsgoRaceScoreAdapter(private val requestManager: RequestManager) :
    BaseQuickAdapter<TeamStats?, BaseViewHolder>(R.layout.item_esports_csgo_race_score, null) {

    /**
     * Both colours are read once when the adapter is created and reused for every bind.
     */
    private val homeColor = AppManager.j().getColor(R.color.esports_csgo_home_color)               // 主队颜色
    private val awayColor = AppManager.j().getColor(R.color.esports_csgo_away_color)               // 客队颜色

    override fun convert(holder: BaseViewHolder, item: TeamStats?) {
        ImageLoader2.loadImage(requestManager, item?.logo, holder.getView(R.id.teamLogo))
        holder.setText(R.id.teamName, item?.name)
        // A null item or a null score shows "-" instead of a number.
        holder.setText(R.id.firstHalfScore, item?.fhScore?.toString() ?: "-")
        holder.setText(R.id.secondHalfScore, item?.shScore?.toString() ?: "-")
        holder.setText(R.id.thirdHalfScore, item?.mScore?.toString() ?: "-")
        holder.setText(R.id.totalScore, item?.score?.toString() ?: "-")
        // setGone with true hides the view, so a flag equal to 0 hides its icon and any other
        // value leaves it visible.
        holder.setGone(R.id.winFlag, item != null && item.win == 0)
        holder.setGone(R.id.fiveKills, item != null && item.fiveKills == 0)
        holder.setGone(R.id.tenKills, item != null && item.tenKills == 0)
        holder.setGone(R.id.firstBlood, item != null && item.firstBlood == 0)
        holder.setGone(R.id.r16Win, item != null && item.r16Win == 0)
        val fiveKills = holder.getView<AppCompatImageView>(R.id.fiveKills)
        val tenKills = holder.getView<AppCompatImageView>(R.id.tenKills)
        val firstBlood = holder.getView<AppCompatImageView>(R.id.firstBlood)
        val r16Win = holder.getView<AppCompatImageView>(R.id.r16Win)
        // Position 0 gives side 0 (home drawables and colour) and position 1 gives side 1 (away);
        // the pattern repeats every two rows.
        val side = holder.bindingAdapterPosition % 2
        fiveKills.setBackgroundResource(if (side == 0) R.drawable.svg_esports_csgo_five_kills_home else R.drawable.svg_esports_csgo_five_kills_away)
        tenKills.setBackgroundResource(if (side == 0) R.drawable.svg_esports_csgo_ten_kills_home else R.drawable.svg_esports_csgo_ten_kills_away)
        val color = if (side == 0) homeColor else awayColor
        firstBlood.imageTintList = ColorStateList.valueOf(color)
        r16Win.imageTintList = ColorStateList.valueOf(color)
    }
}

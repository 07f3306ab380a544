/*
 * Shows one row per round. Each triple carries the round number, then the home win-method code,
 * then the away win-method code, and each code is drawn as an icon tinted in its team's colour.
 */
package app.esports2

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbenex.live.AppManager
import com.smallnine.live.R
import java.util.Locale
import kotlin.Triple as ValueTriple

// 双方回合胜利方列表
class CsgoRaceWinAdapter : BaseQuickAdapter<ValueTriple<Int, Int, Int>, BaseViewHolder>(R.layout.item_esports_csgo_race_win, null) {

    /**
     * Resolved once at construction; every row reuses the same two colours.
     */
    private val homeColor = AppManager.j().getColor(R.color.esports_csgo_home_color)               // 主队颜色
    private val awayColor = AppManager.j().getColor(R.color.esports_csgo_away_color)               // 客队颜色

    /**
     * Codes 1 to 5 each pick a win-method drawable; any other code clears the image so a recycled
     * row shows no stale icon.
     */
    private fun setWinMethodIcon(viewId: Int, method: Int, holder: BaseViewHolder) {
        when (method) {
            1 -> holder.setImageResource(viewId, R.drawable.svg_esports_csgo_win_method_ct)        // CT
            2 -> holder.setImageResource(viewId, R.drawable.svg_esports_csgo_win_method_t)         // T
            3 -> holder.setImageResource(viewId, R.drawable.svg_esports_csgo_win_method_explode)   // 引爆
            4 -> holder.setImageResource(viewId, R.drawable.svg_esports_csgo_win_method_disposal)  // 拆弹
            5 -> holder.setImageResource(viewId, R.drawable.svg_esports_csgo_win_method_overtime)  // 加时赛
            else -> holder.setImageBitmap(viewId, null)
        }
    }

    override fun convert(holder: BaseViewHolder, triple: ValueTriple<Int, Int, Int>) {
        setWinMethodIcon(R.id.homeTeamWinMethod, triple.second, holder)
        setWinMethodIcon(R.id.awayTeamWinMethod, triple.third, holder)
        // %2d pads to two characters, so round 5 shows as " 5" and round 12 as "12", which keeps
        // the numbers aligned.
        holder.setText(R.id.raceIndex, String.format(Locale.getDefault(), "%2d", triple.first))
        holder.getView<AppCompatImageView>(R.id.homeTeamWinMethod).imageTintList = ColorStateList.valueOf(homeColor)
        holder.getView<AppCompatImageView>(R.id.awayTeamWinMethod).imageTintList = ColorStateList.valueOf(awayColor)
    }
}

/*
 * Binds each PlayerDetail to a player row: hero image, name, gold, level badge, K/D/A, XPM, GPM
 * and a horizontal strip of equipment icons. The badge colour comes from the grayscale flag alone,
 * so every row of one adapter shares it. setItemList builds each row's nested equipment list on
 * its first bind and only refills it on later binds.
 */
package app.esports2

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.image2.ImageLoader2
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.smallnine.live.R
import dalnedor.LogoModel
import dalnedor.PlayerDetail
import java.util.Locale

// 双方选手数据列表
class PlayerDota2Adapter(
    private val requestManager: RequestManager,
    private val grayscale: Boolean
) : BaseQuickAdapter<PlayerDetail, BaseViewHolder>(R.layout.item_esports_realtime_player_dota2, null) {

    /**
     * Two dp converted to pixels once; used as the left gap before each equipment icon.
     */
    private val padding = SizeUtils.dp2px(2F)

    // 灰色滤镜
    private val grayFilter = ColorMatrix().run {
        setSaturation(0F)
        ColorMatrixColorFilter(this)
    }

    private fun setItemList(view: RecyclerView, list: ArrayList<LogoModel>) {
        // A null adapter means this nested list has never been bound, so the layout manager,
        // adapter and decoration are attached only here. RecyclerView adds up the offsets of all
        // its decorations, so adding one on every bind would widen the gaps each time.
        if (view.adapter == null) {
            view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            view.adapter = EquipmentAdapter(requestManager, list, false)
            view.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.left = padding
                }
            })
        } else {
            // A recycled row already owns an EquipmentAdapter, so only its data is swapped. The
            // cast relies on this method being the only place that sets this view's adapter.
            val adapter = view.adapter as EquipmentAdapter
            adapter.setList(list)
        }
    }

    /**
     * Each bind rewrites both icons and both tints, so recycled rows never keep the previous
     * round's state.
     */
    override fun convert(holder: BaseViewHolder, item: PlayerDetail) {
        ImageLoader2.loadOriginal(requestManager, item.logo, holder.getView(R.id.playerCharacter), -1, -1)  // 英雄
        holder.setText(R.id.playerName, item.name)                                                         // 选手
        holder.setText(R.id.playerGolds, item.goldEarned.toString())                                       // 经济
        holder.getView<AppCompatTextView>(R.id.playerLevel).apply {
            text = item.level.toString()                                                                   // 等级
            backgroundTintList = ContextCompat.getColorStateList(this@PlayerDota2Adapter.context, if (grayscale) R.color.live_esports_data_home_team_color else R.color.live_esports_data_away_team_color)
        }
        // Kills 3, deaths 1 and assists 7 show as "3/1/7".
        holder.setText(R.id.playerStats, String.format(Locale.getDefault(), "%d/%d/%d", item.kills, item.deaths, item.assists))
        // The newline puts the label above the value, e.g. "XPM" over "512".
        holder.setText(R.id.playerXPM, String.format(Locale.getDefault(), "XPM\n%d", item.xpPerMin))
        holder.setText(R.id.playerGPM, String.format(Locale.getDefault(), "GPM\n%d", item.goldPerMin))
        holder.getView<RecyclerView>(R.id.playerEquipments).let {
            setItemList(it, item.equipments)
        }
    }
}

/*
 * Fills the item_esports_realtime_player_lol layout from PlayerDetail the same way
 * PlayerLolAdapter does: hero image, name, level badge, gold, K/D/A, a skill strip and an
 * equipment strip. The badge colour depends only on the grayscale flag. Each nested strip is
 * created on its first bind and only refilled afterwards.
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
class PlayerLolSkillsAdapter(
    private val requestManager: RequestManager,
    private val grayscale: Boolean
) : BaseQuickAdapter<PlayerDetail, BaseViewHolder>(R.layout.item_esports_realtime_player_lol, null) {

    /**
     * Converted from dp once per adapter; each strip icon gets it as a left offset.
     */
    private val padding = SizeUtils.dp2px(2F)

    // 灰色滤镜
    private val grayFilter = ColorMatrix().run {
        setSaturation(0F)
        ColorMatrixColorFilter(this)
    }

    private fun setItemList(view: RecyclerView, list: ArrayList<LogoModel>) {
        // The adapter is null only before this strip's first bind, so that is where the layout
        // manager, the EquipmentAdapter and the single decoration are attached.
        if (view.adapter == null) {
            view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            view.adapter = EquipmentAdapter(requestManager, list, false)
            view.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.left = padding
                }
            })
        } else {
            // Assumes the existing adapter is the EquipmentAdapter created above; setList swaps in
            // the new row's icons.
            val adapter = view.adapter as EquipmentAdapter
            adapter.setList(list)
        }
    }

    override fun convert(holder: BaseViewHolder, item: PlayerDetail) {
        ImageLoader2.loadOriginal(requestManager, item.logo, holder.getView(R.id.playerCharacter), -1, -1)  // 英雄
        holder.setText(R.id.playerName, item.name)                                                         // 选手
        holder.getView<AppCompatTextView>(R.id.playerLevel).apply {
            text = item.level.toString()                                                                   // 等级
            // A grayscale value of true selects the home-team colour, and false selects the
            // away-team colour.
            backgroundTintList = ContextCompat.getColorStateList(this@PlayerLolSkillsAdapter.context, if (grayscale) R.color.live_esports_data_home_team_color else R.color.live_esports_data_away_team_color)
        }
        holder.setText(R.id.playerGolds, item.goldEarned.toString())                                       // 经济
        holder.setText(R.id.playerStats, String.format(Locale.getDefault(), "%d/%d/%d", item.kills, item.deaths, item.assists))
        // Each of the two strips is a separate RecyclerView, so each keeps its own adapter and
        // decoration.
        holder.getView<RecyclerView>(R.id.playerSkills).let {
            setItemList(it, item.skills)
        }
        holder.getView<RecyclerView>(R.id.playerEquipments).let {
            setItemList(it, item.equipments)
        }
    }
}

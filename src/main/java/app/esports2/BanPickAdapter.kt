/*
 * Binds each NameLogo to a ban/pick row by loading its logo into the hero image. The grayscale
 * flag is fixed for the whole adapter and decides whether every row is desaturated and covered by
 * the inactive foreground, or shown plainly.
 */
package app.esports2

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import app.ui.image2.ImageLoader2
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.smallnine.live.R
import dalnedor.NameLogo
import res.DrawableResources

// 禁用英雄适配器
class BanPickAdapter(private val requestManager: RequestManager, private val grayscale: Boolean) :
    BaseQuickAdapter<NameLogo, BaseViewHolder>(R.layout.item_esports_moba_game_ban_pick, null) {

    // 灰色滤镜
    private val grayFilter = ColorMatrix().run {
        // Zero saturation maps every pixel to grey; the one filter built here is shared by all
        // rows.
        setSaturation(0F)
        ColorMatrixColorFilter(this)
    }

    override fun convert(holder: BaseViewHolder, item: NameLogo) {
        // 禁用英雄头像
        val header = holder.getView<ImageView>(R.id.banPickCharacterImage)
        ImageLoader2.loadOriginal(requestManager, item.logo, holder.getView(R.id.banPickCharacterImage), -1, -1)
        if (grayscale) {
            // 不可用状态下，设置图片为灰色，并设置前景蒙层
            header.colorFilter = grayFilter
            header.foreground = DrawableResources.getDrawable(context, R.drawable.svg_live_activity_head_inactive_foreground)
        } else {
            // 可用状态下，取消图片灰色滤镜，取消前景蒙层
            header.foreground = null
            header.colorFilter = null
        }
    }
}

/*
 * Binds a list of LogoModel items to equipment image cells, loading each logo through
 * ImageLoader2; when the adapter is built with inactive set, every image is drawn in gray with an
 * overlay foreground.
 */
package app.esports2

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.smallnine.live.R
import res.DrawableResources
import dalnedor.LogoModel
import app.ui.image2.ImageLoader2

class EquipmentAdapter(
    private val requestManager: RequestManager,
    list: List<LogoModel>,
    private val inactive: Boolean
) : BaseQuickAdapter<LogoModel, BaseViewHolder>(R.layout.item_esports_moba_game_equipment, list.toMutableList()) {
    /**
     * Saturation 0 turns every pixel gray, and this one filter instance is shared by all bound
     * rows.
     */
    private val grayFilter =
        ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0.0f) })

    override fun convert(holder: BaseViewHolder, item: LogoModel) {
        val imageView = holder.getView<ImageView>(R.id.equipmentImage)
        ImageLoader2.loadImage(requestManager, item.logo, holder.getView(R.id.equipmentImage), -1, -1)
        if (inactive) {
            imageView.colorFilter = grayFilter
            imageView.foreground =
                DrawableResources.getDrawable(context, R.drawable.svg_live_activity_head_inactive_foreground)
        } else {
            // Clears any filter and foreground so that the image draws unmodified in the active
            // case.
            imageView.foreground = null
            imageView.colorFilter = null
        }
    }
}

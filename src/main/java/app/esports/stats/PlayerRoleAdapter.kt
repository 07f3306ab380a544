/*
 * Binds each HeroRecord to one row of the player-role list. The record's logo is loaded into the
 * row's image through ImageLoader2, using the Glide RequestManager passed to the constructor. Its
 * wins and losses are shown together in one text view.
 */
package app.esports.stats

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import app.ui.image2.ImageLoader2
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.smallnine.live.R
import dalnedor.HeroRecord

class PlayerRoleAdapter(requestManager: RequestManager) : BaseQuickAdapter<HeroRecord, BaseViewHolder>(R.layout.item_esports_player_role, null) {
    private val grayscaleFilter = ColorMatrixColorFilter(ColorMatrix().apply {
        setSaturation(0f)
    })
    private val requestManager: RequestManager = requestManager

    override fun convert(helper: BaseViewHolder, item: HeroRecord) {
        ImageLoader2.load(requestManager, item.logo, helper.getView<View>(R.id.playerRoleLogo) as ImageView, -1, -1)
        // Wins come first and losses second, split by a slash, so win 7 and lose 3 read "7/3".
        helper.setText(R.id.playerRoleWinLose, item.win.toString() + "/" + item.lose)
    }

}

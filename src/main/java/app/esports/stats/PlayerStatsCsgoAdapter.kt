/*
 * Renders one row for each pair of players, with the home player first and the away player second.
 * Each row shows both avatars, both names and four side-by-side comparison bars: rating, kd, adr
 * and kast. Either player may be null, and each missing value falls back to 0.0, which gives an
 * empty bar and the text "0.00". Each metric is scaled to a 0–100 progress value and formatted to
 * two decimals. bindRateRow then writes these into the same child view ids inside that metric's
 * container.
 */
package app.esports.stats

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.image2.ImageLoader2
import kotlin.Pair as Pair2
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbenex.live.util.ResUtils
import com.smallnine.live.R
import dalnedor.RolePlayer
import java.util.Locale

class PlayerStatsCsgoAdapter(requestManager: RequestManager) : BaseQuickAdapter<Pair2<RolePlayer?, RolePlayer?>, BaseViewHolder>(R.layout.item_esports_player_stats_csgo, null) {
    private val requestManager: RequestManager = requestManager


    /**
     * Every metric container reuses the same child ids, so this lookup is scoped to the given root
     * and cannot reach another metric's views. The `!!` throws if a container lacks one of those
     * ids.
     */
    private fun bindRateRow(root: View, homeProgress: Int, awayProgress: Int, homeData: String, awayData: String, rateName: String) {
        // The home bar is mirrored, so its progress is inverted
        root.findViewById<ProgressBar>(R.id.homeRateProgress)!!.progress = 100 - homeProgress
        root.findViewById<TextView>(R.id.homeRateData)!!.text = homeData
        root.findViewById<ProgressBar>(R.id.awayRateProgress)!!.progress = awayProgress
        root.findViewById<TextView>(R.id.awayRateData)!!.text = awayData
        root.findViewById<TextView>(R.id.rateName)!!.text = rateName
    }

    override fun convert(helper: BaseViewHolder, item: Pair2<RolePlayer?, RolePlayer?>) {
        val homePlayer = item.first
        val awayPlayer = item.second
        // A null player passes a null logo to the image loader.
        ImageLoader2.loadImage(requestManager, homePlayer?.logo, helper.getView<ImageView>(R.id.homePlayerAvatar))
        ImageLoader2.loadImage(requestManager, awayPlayer?.logo, helper.getView<ImageView>(R.id.awayPlayerAvatar))
        helper.setText(R.id.homePlayerName, homePlayer?.name)
        helper.setText(R.id.awayPlayerName, awayPlayer?.name)

        val rateLayout = helper.getView<View>(R.id.ratingLayout)
        // Rating is scaled against a ceiling of 3, so 1.5 becomes 50. Values above 3 produce
        // progress above 100.
        val ratingHomeProgress = ((homePlayer?.ratingAvg ?: 0.0) / 3 * 100).toInt()
        val ratingAwayProgress = ((awayPlayer?.ratingAvg ?: 0.0) / 3 * 100).toInt()
        // Formatting follows the device locale, so 1.234 shows as "1.23" or "1,23" depending on
        // the decimal separator.
        val ratingHomeData =  String.format(Locale.getDefault(), "%.2f", homePlayer?.ratingAvg ?: 0.0)
        val ratingAwayData = String.format(Locale.getDefault(), "%.2f", awayPlayer?.ratingAvg ?: 0.0)
        val ratingName = ResUtils.getString(R.string.csgo_stats_rating)
        bindRateRow(rateLayout, ratingHomeProgress, ratingAwayProgress, ratingHomeData, ratingAwayData, ratingName)

        val kdLayout = helper.getView<View>(R.id.kdLayout)
        // K/D uses the same ceiling of 3 as rating, so a kd of 0.9 becomes 30.
        val kdHomeProgress = ((homePlayer?.kd ?: 0.0) / 3 * 100).toInt()
        val kdAwayProgress = ((awayPlayer?.kd ?: 0.0) / 3 * 100).toInt()
        val kdHomeData =  String.format(Locale.getDefault(), "%.2f", homePlayer?.kd ?: 0.0)
        val kdAwayData = String.format(Locale.getDefault(), "%.2f", awayPlayer?.kd ?: 0.0)
        val kdName = ResUtils.getString(R.string.csgo_stats_kd)
        bindRateRow(kdLayout, kdHomeProgress, kdAwayProgress, kdHomeData, kdAwayData, kdName)

        val adrLayout = helper.getView<View>(R.id.adrLayout)
        // ADR is scaled against 300, so 75.0 becomes 25.
        val adrHomeProgress = ((homePlayer?.adrAvg ?: 0.0) / 300 * 100).toInt()
        val adrAwayProgress = ((awayPlayer?.adrAvg ?: 0.0) / 300 * 100).toInt()
        val adrHomeData =  String.format(Locale.getDefault(), "%.2f", homePlayer?.adrAvg ?: 0.0)
        val adrAwayData = String.format(Locale.getDefault(), "%.2f", awayPlayer?.adrAvg ?: 0.0)
        val adrName = ResUtils.getString(R.string.csgo_stats_adr)
        bindRateRow(adrLayout, adrHomeProgress, adrAwayProgress, adrHomeData, adrAwayData, adrName)

        val kastLayout = helper.getView<View>(R.id.kastLayout)
        // KAST is already treated as a percentage and is only truncated, so 72.9 becomes progress
        // 72.
        val kastHomeProgress = homePlayer?.kastAvg?.toInt() ?: 0
        val kastAwayProgress = awayPlayer?.kastAvg?.toInt() ?: 0
        // The doubled percent sign prints a literal "%", so 72.9 shows as "72.90%".
        val kastHomeData =  String.format(Locale.getDefault(), "%.2f%%", homePlayer?.kastAvg ?: 0.0)
        val kastAwayData = String.format(Locale.getDefault(), "%.2f%%", awayPlayer?.kastAvg ?: 0.0)
        val kastName = ResUtils.getString(R.string.csgo_stats_kast)
        bindRateRow(kastLayout, kastHomeProgress, kastAwayProgress, kastHomeData, kastAwayData, kastName)
    }

    companion object {
    }
}

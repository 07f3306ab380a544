/*
 * Binds a list of match events as rows. Position 0 events show only their description text. Other
 * events show the time, a type icon, the text and a half-coloured label. Every row uses one view
 * type, layoutRes, which the chapter adapter's shared pool is sized for. DiffCallback decides
 * whether the library's diff-based updates redraw a row.
 */
package ui.match

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbenex.live.AppManager
import com.zalbenex.live.util.AppLog
import com.smallnine.live.R
import app.decor2.EventIconMapper
import livescore.model.EventInfo

class FootballEventAdapter(list: MutableList<EventInfo>) : BaseQuickAdapter<EventInfo, BaseViewHolder>(layoutRes, list) {
    init {
        setDiffCallback(DiffCallback())
    }

    override fun convert(holder: BaseViewHolder, item: EventInfo) {
        // Position 1 gets the blue label and 2 the red one; other nonzero positions leave the
        // label image as it was.
        val firstHalf = item.position == 1
        val secondHalf = item.position == 2
        // Position 0 rows only show the description text
        val emptyC = item.position == 0
        holder.setVisible(R.id.label, !emptyC)
        holder.setVisible(R.id.eventTime, !emptyC)
        holder.setVisible(R.id.eventFlagIcon, !emptyC)
        holder.setVisible(R.id.eventContent, !emptyC)
        holder.setVisible(R.id.eventDescription, emptyC)
        if (firstHalf) {
            holder.setImageResource(R.id.label, R.drawable.shape_blue_team_half)
        }
        if (secondHalf) {
            holder.setImageResource(R.id.label, R.drawable.shape_red_team_half)
        }
        if (emptyC) {
            // Description rows drop the card background that a recycled event row may still carry.
            holder.itemView.setBackground(null)
            holder.setText(R.id.eventDescription, item.data)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_white_3dp_rec)
            holder.setText(R.id.eventTime, item.time)
            // The first argument is always 0 here; a null result hides the icon.
            val flag = EventIconMapper.getIconRes(0, item.type)
            if (flag != null) {
                holder.setVisible(R.id.eventFlagIcon, true)
                holder.setImageResource(R.id.eventFlagIcon, flag)
            } else {
                holder.setGone(R.id.eventFlagIcon, true)
            }
            if (!item.data.isNullOrBlank() && !item.time.isNullOrBlank()) {
                // The time prefix is cut from the text, so time "12'" with data "12' - Goal" shows
                // "Goal".
                holder.setText(R.id.eventContent, item.data?.replace(item.time + " - ", ""))
            } else {
                // When one of the two is blank, whichever is present is shown, and neither gives
                // an empty text.
                if (!item.data.isNullOrBlank()) {
                    holder.setText(R.id.eventContent, item.data)
                } else if (!item.time.isNullOrBlank()) {
                    holder.setText(R.id.eventContent, item.time)
                } else {
                    holder.setText(R.id.eventContent, "")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Logs each new holder, which shows how often the shared pool has no row to reuse.
        AppLog.info("EventLiveAdapter", "onCreateViewHolder")
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun getDefItemViewType(position: Int): Int {
        // Returning the layout id as the view type matches the key the chapter adapter's pool
        // limit uses.
        return layoutRes
    }

    class DiffCallback : DiffUtil.ItemCallback<EventInfo>() {
        override fun areItemsTheSame(oldItem: EventInfo, newItem: EventInfo): Boolean {
            // Every old and new pair counts as the same item, so the diff reports changes in place
            // and never as moves.
            return true
        }

        override fun areContentsTheSame(oldItem: EventInfo, newItem: EventInfo): Boolean {
            if (AppManager.isDebug()) {
                AppLog.debug("LiveClassifyAdapter", "areContentsTheSame")
            }

            // Position is not compared, so a change in position alone is not redrawn by a diff
            // update.
            return oldItem.time == newItem.time &&
                    oldItem.data == newItem.data &&
                    oldItem.type == newItem.type
        }
    }

    companion object {
        /**
         * One id serves as both the row layout and the view type key.
         */
        val layoutRes: Int = R.layout.item_football_event_live
    }
}

/*
 * Shows one collapsible row per match chapter, each holding a nested list of events. Each row's
 * PairState carries an expanded flag in first and its events in second. Binding and header clicks
 * both read that flag, show or hide the nested RecyclerView, and give it a FootballEventAdapter
 * over the events. All nested lists share a single view pool, so event rows move between chapters
 * instead of being rebuilt.
 */
package ui.match

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.smallnine.live.R
import livescore.model.EventInfo
import livescore.model.PairState

class BasketballChapterAdapter(data: MutableList<PairState<Boolean, MutableList<EventInfo>>>) : BaseQuickAdapter<PairState<Boolean, MutableList<EventInfo>>, BaseViewHolder>(R.layout.item_basketball_event_live_collapse, data) {
    /**
     * One pool for every chapter's nested list, handed to each RecyclerView in convert.
     */
    private val recycledPool = RecyclerView.RecycledViewPool()

    init {
        // FootballEventAdapter returns layoutRes as its view type, so this lets the shared pool
        // keep up to 50 event rows.
        recycledPool.setMaxRecycledViews(FootballEventAdapter.layoutRes, 50)
    }


    override fun convert(holder: BaseViewHolder, item: PairState<Boolean, MutableList<EventInfo>>) {
        val recyclerView = holder.getView<RecyclerView>(R.id.rcyChapter)
        recyclerView.setHasFixedSize(true)
        recyclerView.setRecycledViewPool(recycledPool)
        val arrow = holder.getView<ImageView>(R.id.flagArrowDown)
        arrow.setImageResource(if (!item.first) R.drawable.svg_arrow_down else R.drawable.svg_arrow_up)
        // A fresh LinearLayoutManager is set on every bind, replacing any one left by a recycled
        // holder.
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        if (item.first) {
            recyclerView.setVisibility(View.VISIBLE)
            // A recycled holder may already carry an adapter from another chapter, so it is reused
            // and given this chapter's events.
            if (recyclerView.getAdapter() !is FootballEventAdapter) {
                recyclerView.setAdapter(FootballEventAdapter(item.second))
            } else {
                val adapter = recyclerView.getAdapter() as FootballEventAdapter
                adapter.setList(item.second)
            }
        } else {
            recyclerView.setVisibility(View.GONE)
        }

        // The listener captures this item and views, and each rebind replaces it.
        holder.getView<View>(R.id.chapterHead).setOnClickListener { view: View -> onExpandClick(item, recyclerView, arrow, view) }

        // Chapters are listed in reverse order: the last row is the first part
        when (itemCount - holder.getLayoutPosition()) {
            // With 5 rows, position 4 gives 5 - 4 = 1, so part one; position 0 gives 5 and falls
            // to overtime.
            1 -> holder.setText(R.id.chapterName, R.string.part_one)
            2 -> holder.setText(R.id.chapterName, R.string.part_two)
            3 -> holder.setText(R.id.chapterName, R.string.part_three)
            4 -> holder.setText(R.id.chapterName, R.string.part_four)
            // Every row from the fifth up is an overtime.
            else -> holder.setText(R.id.chapterName, R.string.match_overtime)
        }
    }

    private fun onExpandClick(item: PairState<Boolean, MutableList<EventInfo>>, recyclerView: RecyclerView, arrow: ImageView, view: View) {
        // The flag is flipped on the shared item itself, so a later rebind of this row shows the
        // same state.
        item.first = !item.first
        val expand = item.first
        recyclerView.setVisibility(if (expand) View.VISIBLE else View.GONE)
        // A row first bound collapsed has no adapter yet, so one is attached when it is first
        // expanded; an existing one is given this row's list.
        if (recyclerView.getAdapter() !is FootballEventAdapter) {
            recyclerView.setAdapter(FootballEventAdapter(item.second))
        } else {
            (recyclerView.getAdapter() as FootballEventAdapter).setList(item.second)
        }
        arrow.setImageResource(if (expand) R.drawable.svg_arrow_up else R.drawable.svg_arrow_down)
    }
}

/*
 * Binds approval-history records into rows of a paged list with rounded corners. One shared
 * outline provider is attached to each row view when its holder is created, and clipping is
 * enabled there, so binding never touches shape. For each record, convert fills the plain text
 * fields and then branches on the status code. That branch picks the state label, the time label,
 * the colors, and whether the creation or the update timestamp is shown. LoadMoreModule hooks the
 * adapter into the list library's load-more paging.
 */
package com.zalbenex.live.ui.manager.history

import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalbenex.live.util.ResUtils
import com.smallnine.live.R
import java.text.SimpleDateFormat
import java.util.Locale

class WorkspaceHistoryAdapter : BaseQuickAdapter<ApprovalRecord, BaseViewHolder>(R.layout.item_workspace_history), LoadMoreModule {


    /**
     * The 10dp corner radius is converted to pixels once, when the adapter is built, and the
     * outline provider reads it on every call.
     */
    private val cornerRadius = SizeUtils.dp2px(10f).toFloat()
    /**
     * One formatter is reused for every row and renders in the device's default locale and time
     * zone.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())

    /**
     * The rounded rectangle is rebuilt from the view's current width and height on each call, so
     * rows of any measured size get the same corners.
     */
    private val outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: android.view.View, outline: android.graphics.Outline) {
            val left = 0
            val top = 0
            val right = view.width
            val bottom = view.height
            outline.setRoundRect(left, top, right, bottom, cornerRadius)
        }
    }

    /**
     * The outline is set once per holder rather than in convert, because rebinding a recycled
     * holder does not change its shape.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        baseViewHolder.itemView.apply {
            outlineProvider = this@WorkspaceHistoryAdapter.outlineProvider
            // Without clipToOutline the outline only affects shadows; with it the row's background
            // and children are cut to the rounded corners.
            clipToOutline = true
        }
        return baseViewHolder
    }

    /**
     * Text fields come straight from the record. The status code then decides the rest, and any
     * code other than 0, 1 or 2 falls to the else branch.
     */
    override fun convert(holder: BaseViewHolder, item: ApprovalRecord) {
        holder.setText(R.id.manager_id, item.operateUserId)
        holder.setText(R.id.manager_name, item.chatRoomName)
        holder.setText(R.id.manager_operate, item.action)
        holder.setText(R.id.operate_detail, item.detail)
        holder.setText(R.id.operate_remark, item.approvalComment)
        holder.setText(R.id.manager_name_label, ResUtils.getAppString(R.string.user_manage_manager_live_room_label))
        when (item.status) {
            0 -> {
                //审核中
                holder.setText(R.id.operate_state, ResUtils.getAppString(R.string.approval_status_dealing))
                holder.setText(R.id.operate_check_time_label, ResUtils.getAppString(R.string.operate_apply_time))
                holder.setBackgroundColor(R.id.layout_operate, context.getColor(R.color.approval_status_agreed_background_color))
                holder.setTextColor(R.id.operate_state, context.getColor(R.color.approval_status_agreed_text_color))
                // Record timestamps are in seconds and the formatter expects milliseconds, so for
                // example 90 becomes 90000.
                holder.setText(R.id.operate_check_time, dateFormat.format(item.createdAt * 1000L))
            }

            // Reviewed records show updatedAt under the check-time label, while pending ones show
            // createdAt under the apply-time label.
            1 -> {
                //通过
                holder.setText(R.id.operate_check_time_label, ResUtils.getAppString(R.string.operate_check_time))
                holder.setText(R.id.operate_state, ResUtils.getAppString(R.string.approval_status_agreed))
                holder.setBackgroundColor(R.id.layout_operate, context.getColor(R.color.approval_status_agreed_background_color))
                holder.setTextColor(R.id.operate_state, context.getColor(R.color.approval_status_agreed_text_color))
                holder.setText(R.id.operate_check_time, dateFormat.format(item.updatedAt * 1000L))
            }

            2 -> {
                //拒绝
                holder.setText(R.id.operate_state, ResUtils.getAppString(R.string.approval_status_rejected))
                holder.setText(R.id.operate_check_time_label, ResUtils.getAppString(R.string.operate_check_time))
                holder.setBackgroundColor(R.id.layout_operate, context.getColor(R.color.approval_status_rejected_background_color))
                holder.setTextColor(R.id.operate_state, context.getColor(R.color.approval_status_rejected_text_color))
                holder.setText(R.id.operate_check_time, dateFormat.format(item.updatedAt * 1000L))
            }
            else -> {
                //拒绝
                holder.setText(R.id.operate_state, ResUtils.getAppString(R.string.approval_status_rejected))
                holder.setText(R.id.operate_check_time_label, ResUtils.getAppString(R.string.operate_check_time))
                holder.setBackgroundColor(R.id.layout_operate, context.getColor(R.color.approval_status_rejected_background_color))
                holder.setTextColor(R.id.operate_state, context.getColor(R.color.approval_status_normal_text_color))
                holder.setText(R.id.operate_check_time, dateFormat.format(item.updatedAt * 1000L))
            }
        }
    }
}

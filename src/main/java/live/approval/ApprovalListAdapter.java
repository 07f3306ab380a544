/*
 * Binds each ApprovalRecord of a manager's request list to a workspace history row. The list
 * starts empty and grows through BaseQuickAdapter's data calls, with LoadMoreModule adding paging.
 */
package live.approval;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import room.ApprovalRecord;

/**
 * Rows of a manager's requests in the workspace: the action, who asked and when, the detail, and
 * the state with the approver's comment (to-do rows are all under review).
 */
public class ApprovalListAdapter extends BaseQuickAdapter<ApprovalRecord, BaseViewHolder> implements LoadMoreModule {

    /**
     * One formatter per adapter is reused for every row. createdAt arrives in seconds and is
     * multiplied by 1000L into milliseconds, so 90 becomes 90000.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

    public ApprovalListAdapter() {
        super(R.layout.item_workspace_history, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, ApprovalRecord item) {
        holder.setText(R.id.manager_operate, item.getAction());
        holder.setText(R.id.manager_id, item.getUserId());
        holder.setText(R.id.manager_name_label, ResUtils.getAppString(R.string.approval_applicant_label));
        holder.setText(R.id.manager_name, item.getUserNickname());
        holder.setText(R.id.operate_detail, item.getDetail());
        holder.setText(R.id.operate_remark, item.getApprovalComment());
        holder.setText(R.id.operate_check_time_label, ResUtils.getAppString(R.string.operate_apply_time));
        holder.setText(R.id.operate_check_time, dateFormat.format(item.getCreatedAt() * 1000L));
        // Status 0 reads as under review, 1 as agreed, and any other value, not only 2, as
        // rejected.
        int state = item.getStatus() == 0 ? R.string.approval_status_dealing
                : item.getStatus() == 1 ? R.string.approval_status_agreed : R.string.approval_status_rejected;
        holder.setText(R.id.operate_state, ResUtils.getAppString(state));
        // Only status 2 gets the rejected color; under-review and agreed rows share the agreed
        // color.
        holder.setTextColor(R.id.operate_state, getContext().getColor(item.getStatus() == 2
                ? R.color.approval_status_rejected_text_color : R.color.approval_status_agreed_text_color));
    }
}

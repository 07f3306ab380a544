/*
 * Binds one creator task: its name, a nested list of its steps shown through
 * CreatorTaskInnerAdapter, and a finish button styled by the task's status. Taps on the button go
 * to the adapter's child click listener.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.TaskBean;
import com.zalbenex.live.model.TaskInnerBean;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class CreatorTaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    @Override
    protected void convert(final BaseViewHolder helper, TaskBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        if (!TextUtils.isEmpty(item.getTask())) {
            tvName.setText(item.getTask());
        } else {
            tvName.setText("");
        }

        List<TaskInnerBean> dataList = item.getList();
        // A null step list becomes an empty one, so the inner adapter always gets a list to bind.
        if(dataList == null){
            dataList = new ArrayList<>();
        }

        RecyclerView innerRecyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and inner adapter are made on each bind, replacing whatever the
        // recycled holder had.
        innerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CreatorTaskInnerAdapter innerAdapter = new CreatorTaskInnerAdapter(R.layout.item_creator_task_inner,dataList);
        innerRecyclerView.setAdapter(innerAdapter);

        TextView finishTask = helper.getView(R.id.tv_finish);
        // Status 1 shows the finished text, colour and background; any other value shows the
        // to-finish versions.
        if(item.getFinish_status() == 1){
            finishTask.setText(mContext.getString(R.string.finished));
            finishTask.setTextColor(mContext.getResources().getColor(R.color.c_4D87390E));
            finishTask.setBackgroundResource(R.drawable.bg_finish_task_selected);
        }else {
            finishTask.setText(mContext.getString(R.string.to_finish));
            finishTask.setTextColor(mContext.getResources().getColor(R.color.c_87390E));
            finishTask.setBackgroundResource(R.drawable.bg_finish_task_unselect);
        }
        helper.addOnClickListener(R.id.tv_finish);
    }

    /**
     * Passes 0 as the layout id and gives no data list.
     */
    protected CreatorTaskAdapter() {
        super(0);
    }

}

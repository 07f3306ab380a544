/*
 * Binds one step of a creator task as a single line of text, shown blank when the step's text is
 * empty; CreatorTaskAdapter creates one of these adapters each time it binds a task row.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.TaskInnerBean;
import com.smallnine.live.R;

import java.util.List;

public class CreatorTaskInnerAdapter extends BaseQuickAdapter<TaskInnerBean, BaseViewHolder> {

    public CreatorTaskInnerAdapter(int layoutResId, @Nullable List<TaskInnerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TaskInnerBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        if (!TextUtils.isEmpty(item.getStr())) {
            tvName.setText(item.getStr());
        } else {
            tvName.setText("");
        }

    }

}

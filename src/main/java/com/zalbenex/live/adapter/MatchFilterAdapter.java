/*
 * Binds filter groups: each row shows a group name and a three-column grid of FilterInnerBean
 * options. Tapping an option first reports its check state from before the tap to the
 * ToggleListener. It then flips the flag in the bean and redraws that one cell.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.FilterBean;
import com.zalbenex.live.model.FilterInnerBean;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事筛选adapter
 */
public class MatchFilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    public MatchFilterAdapter(int layoutResId, List<FilterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        RecyclerView rvInner = helper.getView(R.id.rv_inner);
        List<FilterInnerBean> list = item.getList();
        // A null option list becomes an empty list, so the grid still gets an adapter and simply
        // shows no cells.
        if (list == null) {
            list = new ArrayList<>();
        }
        // A new inner adapter and grid layout manager are built on every bind because a recycled
        // row may have shown another group.
        MatchFilterInnerAdapter matchFilterInnerAdapter = new MatchFilterInnerAdapter(R.layout.item_match_filter_one_inner, list);
        matchFilterInnerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // onToggle receives the value before the flip; for example, an unchecked option
                // reports false and only then becomes checked.
                if (toggleListener != null) {
                    toggleListener.onToggle(matchFilterInnerAdapter.getItem(position).isCheck());
                }
                matchFilterInnerAdapter.getItem(position).setCheck(!matchFilterInnerAdapter.getItem(position).isCheck());
                matchFilterInnerAdapter.notifyItemChanged(position);
            }
        });
        rvInner.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvInner.setAdapter(matchFilterInnerAdapter);
    }

    private ToggleListener toggleListener;

    public void setOnToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    /**
     * isCheck is the option's state before the tap, not after.
     */
    public interface ToggleListener {
        void onToggle(boolean isCheck);
    }
}

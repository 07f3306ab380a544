/*
 * Binds the first level of an expandable list. Each row shows a name, a logo, an arrow and a
 * nested list of second-level items, and the nested list is visible only when the item is
 * expanded. Taps in the nested list are reported through ChildClickListener as a pair of outer and
 * inner positions. The public showState flag is copied into each new nested adapter at bind time,
 * so changing it takes effect only after rows are rebound.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.MatchDataFirstBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

/**
 * 赛事数据一级adapter
 */
public class MatchDataFirstAdapter extends BaseQuickAdapter<MatchDataFirstBean, BaseViewHolder> {

    /**
     * Copied into every MatchDataSecondAdapter created in convert.
     */
    public boolean showState;

    protected MatchDataFirstAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchDataFirstBean item) {
        if (!TextUtils.isEmpty(item.getName_zh())) {
            helper.setText(R.id.tv_name, item.getName_zh());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        GlideUtils.loadTeamLogo(mContext, item.getLogo(), ivLogo);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        RecyclerView rvData = helper.getView(R.id.rv_data);
        // Expand state is read from the bean, so the caller toggles it and refreshes the row.
        // Collapsed rows use GONE, so the nested list takes no height.
        if (item.isExpand()) {
            ivArrow.setBackgroundResource(R.mipmap.icon_arrow_up);
            rvData.setVisibility(View.VISIBLE);
        } else {
            ivArrow.setBackgroundResource(R.mipmap.icon_arrow_down_two);
            rvData.setVisibility(View.GONE);
        }
        //如果有二级列表
        if (item.getList() != null) {
            // A fresh layout manager and adapter are built on every bind because a recycled row
            // may have shown another item's children.
            rvData.setLayoutManager(new LinearLayoutManager(mContext));
            MatchDataSecondAdapter secondAdapter = new MatchDataSecondAdapter(R.layout.item_match_data_second, item.getList());
            secondAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // helper.getLayoutPosition() is read when the tap happens, not at bind time,
                    // so it reflects the row's current place; position is the index inside the
                    // nested list.
                    if (childClickListener != null) {
                        childClickListener.onChildClick(helper.getLayoutPosition(), position);
                    }
                }
            });
            secondAdapter.showState = showState;
            rvData.setAdapter(secondAdapter);
        } else {
            // With a null list the adapter is cleared, so a recycled row does not show the
            // previous item's children.
            rvData.setAdapter(null);
        }
    }

    private ChildClickListener childClickListener;

    public void setOnChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    /**
     * firstPosition is the outer row's layout position, and secondPosition is the index of the
     * tapped nested item.
     */
    public interface ChildClickListener {
        void onChildClick(int firstPosition, int secondPosition);
    }
}

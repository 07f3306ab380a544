/*
 * Binds each ranking group as a title over a nested vertical list of its entries, which is shown
 * with BasketballDataRankingInnerAdapter.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.DataRankingBean;
import com.smallnine.live.R;

import java.util.List;

public class BasketballDataRankingAdapter extends BaseQuickAdapter<DataRankingBean, BaseViewHolder> {
    public BasketballDataRankingAdapter(int layoutResId, List<DataRankingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataRankingBean item) {
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_title, item.getName());
        } else {
            helper.setText(R.id.tv_title, "");
        }
        // A null list clears the adapter of rv_inner. Otherwise a new layout manager and inner
        // adapter are built on every bind.
        if (item.getList() != null) {
            RecyclerView rvInner = helper.getView(R.id.rv_inner);
            rvInner.setLayoutManager(new LinearLayoutManager(mContext));
            rvInner.setAdapter(new BasketballDataRankingInnerAdapter(R.layout.item_basketball_data_ranking_inner, item.getList()));
        } else {
            ((RecyclerView) helper.getView(R.id.rv_inner)).setAdapter(null);
        }
    }
}

/*
 * Binds index entries from IndexBarBean, showing each name in c_E3AC72 when selected and c_666666
 * otherwise. Selection lives in the beans, so the caller updates the flags and refreshes rows to
 * move the highlight.
 */
package com.zalbenex.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.IndexBarBean;
import com.smallnine.live.R;

import java.util.List;

/**
 * 赛事筛选索引adapter
 */
public class MatchFilterIndexAdapter extends BaseQuickAdapter<IndexBarBean, BaseViewHolder> {

    public MatchFilterIndexAdapter(int layoutResId, List<IndexBarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBarBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Both branches set a color, so a recycled row never keeps the previous item's highlight.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.c_E3AC72));
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.c_666666));
        }
    }
}

/*
 * Binds one ranking entry per row. Background stripes and the rank number both come from the row's
 * layout position. Games come from wins plus losses, and a missing games-behind value is shown as
 * "-".
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.DataRankingInnerBean;
import com.smallnine.live.R;

import java.util.List;

public class BasketballDataRankingInnerAdapter extends BaseQuickAdapter<DataRankingInnerBean, BaseViewHolder> {
    public BasketballDataRankingInnerAdapter(int layoutResId, List<DataRankingInnerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataRankingInnerBean item) {
        // Even positions are white and odd positions are c_FFFBF6, so position 0 is white and
        // shows rank "1".
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.getView(R.id.ll_view).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            helper.getView(R.id.ll_view).setBackgroundColor(mContext.getResources().getColor(R.color.c_FFFBF6));
        }
        helper.setText(R.id.tv_number, String.valueOf((helper.getLayoutPosition() + 1)));
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        // With 30 wins and 12 losses the count shows 42 and the result shows "30/12".
        helper.setText(R.id.tv_count, String.valueOf(item.getWon() + item.getLost()));
        helper.setText(R.id.tv_result, item.getWon() + "/" + item.getLost());
        // The win rate is shown as given with a percent sign added; it is not computed here.
        helper.setText(R.id.tv_win_rate, item.getWon_rate() + "%");
        if (!TextUtils.isEmpty(item.getGame_back())) {
            helper.setText(R.id.tv_win_gap, item.getGame_back());
        } else {
            // An empty games-behind value shows a dash rather than a blank cell.
            helper.setText(R.id.tv_win_gap, "-");
        }
        helper.setText(R.id.tv_recent, String.valueOf(item.getStreaks()));
    }
}

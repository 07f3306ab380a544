package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.ui.DataRankingState;
import com.zalbenex.live.model.DataBestRightBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

/**
 * Ranking list whose count column is picked by the shared DataRankingState.
 */
public class BasketballDataBestRightAdapter extends BaseQuickAdapter<DataBestRightBean, BaseViewHolder> {
    /**
     * Held by reference, so changing mode or statIndex and then refreshing switches the column
     * without building a new adapter.
     */
    private final DataRankingState dataState;

    public BasketballDataBestRightAdapter(int layoutResId, List<DataBestRightBean> data, DataRankingState dataState) {
        super(layoutResId, data);
        this.dataState = dataState;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBestRightBean item) {
        // The rank number comes from the row position, not from the item, so it follows the order
        // of the list as given.
        helper.setText(R.id.tv_number, String.valueOf((helper.getLayoutPosition() + 1)));
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        GlideUtils.loadTeamLogo(mContext, item.getLogo(), ivLogo);
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        // Mode 0 and the other mode map the stat index to different columns
        if (dataState.mode == 0) {
            // Indexes do not line up between the two tables. For example, index 1 is points
            // against here but minutes played otherwise, and index 13 is free throws here but
            // personal fouls otherwise.
            if (dataState.statIndex == 0) {
                helper.setText(R.id.tv_count, String.valueOf(item.getPoints()));
            } else if (dataState.statIndex == 1) {
                helper.setText(R.id.tv_count, String.valueOf(item.getPoints_against()));
            } else if (dataState.statIndex == 2) {
                helper.setText(R.id.tv_count, String.valueOf(item.getTwo_pointers_scored()));
            } else if (dataState.statIndex == 3) {
                helper.setText(R.id.tv_count, String.valueOf(item.getThree_pointers_scored()));
            } else if (dataState.statIndex == 4) {
                helper.setText(R.id.tv_count, String.valueOf(item.getField_goals_scored()));
            } else if (dataState.statIndex == 5) {
                helper.setText(R.id.tv_count, String.valueOf(item.getTotal_fouls()));
            } else if (dataState.statIndex == 6) {
                helper.setText(R.id.tv_count, String.valueOf(item.getRebounds()));
            } else if (dataState.statIndex == 7) {
                helper.setText(R.id.tv_count, String.valueOf(item.getDefensive_rebounds()));
            } else if (dataState.statIndex == 8) {
                helper.setText(R.id.tv_count, String.valueOf(item.getOffensive_rebounds()));
            } else if (dataState.statIndex == 9) {
                helper.setText(R.id.tv_count, String.valueOf(item.getAssists()));
            } else if (dataState.statIndex == 10) {
                helper.setText(R.id.tv_count, String.valueOf(item.getTurnovers()));
            } else if (dataState.statIndex == 11) {
                helper.setText(R.id.tv_count, String.valueOf(item.getSteals()));
            } else if (dataState.statIndex == 12) {
                helper.setText(R.id.tv_count, String.valueOf(item.getBlocks()));
            } else if (dataState.statIndex == 13) {
                helper.setText(R.id.tv_count, String.valueOf(item.getFree_throws_scored()));
            } else {
                helper.setText(R.id.tv_count, "-");
            }
        } else {
            // Every mode other than 0 uses this table.
            if (dataState.statIndex == 0) {
                helper.setText(R.id.tv_count, String.valueOf(item.getPoints()));
            } else if (dataState.statIndex == 1) {
                helper.setText(R.id.tv_count, String.valueOf(item.getMinutes_played()));
            } else if (dataState.statIndex == 2) {
                helper.setText(R.id.tv_count, String.valueOf(item.getFree_throws_scored()));
            } else if (dataState.statIndex == 3) {
                helper.setText(R.id.tv_count, String.valueOf(item.getTwo_pointers_scored()));
            } else if (dataState.statIndex == 4) {
                helper.setText(R.id.tv_count, String.valueOf(item.getThree_pointers_scored()));
            } else if (dataState.statIndex == 5) {
                helper.setText(R.id.tv_count, String.valueOf(item.getField_goals_scored()));
            } else if (dataState.statIndex == 6) {
                helper.setText(R.id.tv_count, String.valueOf(item.getRebounds()));
            } else if (dataState.statIndex == 7) {
                helper.setText(R.id.tv_count, String.valueOf(item.getDefensive_rebounds()));
            } else if (dataState.statIndex == 8) {
                helper.setText(R.id.tv_count, String.valueOf(item.getOffensive_rebounds()));
            } else if (dataState.statIndex == 9) {
                helper.setText(R.id.tv_count, String.valueOf(item.getAssists()));
            } else if (dataState.statIndex == 10) {
                helper.setText(R.id.tv_count, String.valueOf(item.getTurnovers()));
            } else if (dataState.statIndex == 11) {
                helper.setText(R.id.tv_count, String.valueOf(item.getSteals()));
            } else if (dataState.statIndex == 12) {
                helper.setText(R.id.tv_count, String.valueOf(item.getBlocks()));
            } else if (dataState.statIndex == 13) {
                helper.setText(R.id.tv_count, String.valueOf(item.getPersonal_fouls()));
            } else {
                helper.setText(R.id.tv_count, "-");
            }
        }
    }
}

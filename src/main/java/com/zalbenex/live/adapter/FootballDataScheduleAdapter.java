/*
 * Binds one row of a match schedule: a striped background, the date and time on two lines, both
 * team names, the full-time and half-time scores, and a corner count. The colour of the full-time
 * score depends on which side scored more.
 */
package com.zalbenex.live.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.DataScheduleBean;
import com.smallnine.live.R;

import java.util.List;

public class FootballDataScheduleAdapter extends BaseQuickAdapter<DataScheduleBean, BaseViewHolder> {

    public FootballDataScheduleAdapter(int layoutResId, List<DataScheduleBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, DataScheduleBean item) {
        // The background alternates by layout position so that even rows are white, and both
        // branches set a colour to overwrite the colour left on a recycled row.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.getView(R.id.ll_view).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            helper.getView(R.id.ll_view).setBackgroundColor(mContext.getResources().getColor(R.color.c_FFFBF6));
        }
        // The date shows only when both day and hour are non-empty, joined by a line break. If
        // either one is missing, the whole cell is blanked.
        if (!TextUtils.isEmpty(item.getDay()) && !TextUtils.isEmpty(item.getHour())) {
            helper.setText(R.id.tv_date, item.getDay() + "\n" + item.getHour());
        } else {
            helper.setText(R.id.tv_date, "");
        }
        if (!TextUtils.isEmpty(item.getAway_name())) {
            helper.setText(R.id.tv_away_name, item.getAway_name());
        } else {
            helper.setText(R.id.tv_away_name, "");
        }
        if (!TextUtils.isEmpty(item.getHome_name())) {
            helper.setText(R.id.tv_home_name, item.getHome_name());
        } else {
            helper.setText(R.id.tv_home_name, "");
        }

        // The full-time view is held in a local because it is written twice, once for its text and
        // once for its colour.
        TextView tvScoreTotal = helper.getView(R.id.tv_score_total);
        TextView tvAwayScoreHalf = helper.getView(R.id.tv_away_score_half);
        TextView tvHomeScoreHalf = helper.getView(R.id.tv_home_score_half);
        // The score reads home first, so home 2 and away 1 give 2-1. The half-time scores go into
        // their own separate views.
        tvScoreTotal.setText(item.getHome_scores_total() + "-"
                + item.getAway_scores_total());
        tvAwayScoreHalf.setText(String.valueOf(item.getAway_scores_halftime()));
        tvHomeScoreHalf.setText(String.valueOf(item.getHome_scores_halftime()));

        // There are three colours: one when away leads, one when home leads and one for a draw. So
        // a 1-3 result takes the away colour and 2-2 takes the draw colour.
        if (item.getAway_scores_total() > item.getHome_scores_total()) {
            tvScoreTotal.setTextColor(mContext.getResources().getColor(R.color.c_6CA1FC));
        } else if (item.getAway_scores_total() < item.getHome_scores_total()) {
            tvScoreTotal.setTextColor(mContext.getResources().getColor(R.color.c_FF7B7F));
        } else {
            tvScoreTotal.setTextColor(mContext.getResources().getColor(R.color.c_44AC3D));
        }
        // A single cell carries both teams' corner values, combined in one expression inside
        // String.valueOf.
        helper.setText(R.id.tv_corner, String.valueOf(item.getHome_corner_licks() + item.getAway_corner_licks()));
    }
}

/*
 * Binds one row of a standings table: a striped background, a rank number and the team name. It
 * then fills games played, won/draw/loss, goals for/against and points from one of three column
 * sets, chosen by the shared FootballRankingConfig. rankingType is read on every bind, so a change
 * to it shows only once rows are rebound.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.fragment.FootballRankingConfig;
import com.zalbenex.live.model.FootballDataRankingBean;
import com.smallnine.live.R;

import java.util.List;

public class FootballDataRankingAdapter extends BaseQuickAdapter<FootballDataRankingBean, BaseViewHolder> {
    private final FootballRankingConfig rankingConfig;

    public FootballDataRankingAdapter(int layoutResId, List<FootballDataRankingBean> data, FootballRankingConfig rankingConfig) {
        super(layoutResId, data);
        this.rankingConfig = rankingConfig;
    }

    @Override
    protected void convert(BaseViewHolder helper, FootballDataRankingBean item) {
        // Stripes alternate by layout position, and both branches set a colour so that a recycled
        // row never keeps the other stripe. Rows 0, 2 and 4 get white.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.getView(R.id.ll_view).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            helper.getView(R.id.ll_view).setBackgroundColor(mContext.getResources().getColor(R.color.c_FFFBF6));
        }
        // The rank is position plus one, so the data list must already be in standing order for
        // the numbers to match.
        helper.setText(R.id.tv_number, String.valueOf(helper.getLayoutPosition() + 1));
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        // rankingType 1 = home, 2 = away, otherwise overall
        if (rankingConfig.rankingType == 1) {
            helper.setText(R.id.tv_count, String.valueOf(item.getHome_total()));
            // Results are joined as won/draw/loss through string concatenation with the "/"
            // literal, so 5, 2 and 1 show as 5/2/1.
            helper.setText(R.id.tv_result, item.getHome_won() + "/" + item.getHome_draw() + "/" + item.getHome_loss());
            // Goals show as scored/conceded in the same way, so 12 and 7 show as 12/7.
            helper.setText(R.id.tv_goal_and_lose, item.getHome_goals() + "/" + item.getHome_goals_against());
            helper.setText(R.id.tv_point, String.valueOf(item.getHome_points()));
        } else if (rankingConfig.rankingType == 2) {
            helper.setText(R.id.tv_count, String.valueOf(item.getAway_total()));
            helper.setText(R.id.tv_result, item.getAway_won() + "/" + item.getAway_draw() + "/" + item.getAway_loss());
            helper.setText(R.id.tv_goal_and_lose, item.getAway_goals() + "/" + item.getAway_goals_against());
            helper.setText(R.id.tv_point, String.valueOf(item.getAway_points()));
        } else {
            // Any rankingType other than 1 or 2, including 0, uses the overall totals.
            helper.setText(R.id.tv_count, String.valueOf(item.getTotal()));
            helper.setText(R.id.tv_result, item.getWon() + "/" + item.getDraw() + "/" + item.getLoss());
            helper.setText(R.id.tv_goal_and_lose, item.getGoals() + "/" + item.getGoals_against());
            helper.setText(R.id.tv_point, String.valueOf(item.getPoints()));
        }

    }
}

/*
 * Draws one row of a league standings table. Rows alternate two background colours, and each shows
 * a position-based rank, the team name, and matches, W/D/L, goals and points. The fragment's
 * selectedTab switches all four figures together between home-only, away-only and overall totals.
 * Like the other leaderboard adapters, it reads the fragment on each bind, so the list must be
 * refreshed after the tab changes.
 */
package app.live.adapter;

import android.text.TextUtils;

import app.football.stats.FootballDataRankingFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.FootballDataRankingBean;
import com.smallnine.live.R;

import java.util.List;

/**
 * 排行榜——积分榜
 */
public class FootballRankingAdapter extends BaseQuickAdapter<FootballDataRankingBean, BaseViewHolder> {
    /**
     * Read on each bind for selectedTab and never modified here. It must not be null.
     */
    private final FootballDataRankingFragment filter;

    public FootballRankingAdapter(int layoutResId, List<FootballDataRankingBean> data, FootballDataRankingFragment fragment) {
        super(layoutResId, data);
        this.filter = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FootballDataRankingBean bean) {
        // Even layout positions get white and odd ones the light tint, so row 0 is white, row 1
        // tinted, and so on. Both branches set a colour so recycled rows never keep the wrong
        // stripe.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.getView(R.id.ll_view).setBackgroundColor(getContext().getResources().getColor(R.color.white));
        } else {
            helper.getView(R.id.ll_view).setBackgroundColor(getContext().getResources().getColor(R.color.c_FFFBF6));
        }
        //ranking
        helper.setText(R.id.tv_number, String.valueOf(helper.getLayoutPosition() + 1));

        if (!TextUtils.isEmpty(bean.getName())) {
            helper.setText(R.id.tv_name, bean.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        // Tab 1 shows home figures, tab 2 away figures, and any other value the overall totals.
        // The result column joins wins, draws and losses with slashes. For example, 10 won, 3
        // drawn and 2 lost reads "10/3/2". Goals read scored then conceded, such as "25/12".
        if (this.filter.selectedTab == 1) {
            helper.setText(R.id.tv_count, String.valueOf(bean.getHome_total()));
            helper.setText(R.id.tv_result, bean.getHome_won() + "/" + bean.getHome_draw() + "/" + bean.getHome_loss());
            helper.setText(R.id.tv_goal_and_lose, bean.getHome_goals() + "/" + bean.getHome_goals_against());
            helper.setText(R.id.tv_point, String.valueOf(bean.getHome_points()));
        } else if (this.filter.selectedTab == 2) {
            helper.setText(R.id.tv_count, String.valueOf(bean.getAway_total()));
            helper.setText(R.id.tv_result, bean.getAway_won() + "/" + bean.getAway_draw() + "/" + bean.getAway_loss());
            helper.setText(R.id.tv_goal_and_lose, bean.getAway_goals() + "/" + bean.getAway_goals_against());
            helper.setText(R.id.tv_point, String.valueOf(bean.getAway_points()));
        } else {
            helper.setText(R.id.tv_count, String.valueOf(bean.getTotal()));
            helper.setText(R.id.tv_result, bean.getWon() + "/" + bean.getDraw() + "/" + bean.getLoss());
            helper.setText(R.id.tv_goal_and_lose, bean.getGoals() + "/" + bean.getGoals_against());
            helper.setText(R.id.tv_point, String.valueOf(bean.getPoints()));
        }
    }
}

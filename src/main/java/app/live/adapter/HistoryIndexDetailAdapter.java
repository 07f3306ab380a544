/*
 * Binds each earlier match of an odds index history into one fixed row layout, copying five text
 * fields from the bean straight into their TextViews with no formatting.
 */
package app.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smallnine.live.R;
import com.zalbenex.live.model.HistoryIndexDetailInnerBean;

import java.util.List;

/**
 * The earlier matches of an odds index history: date, competition, teams and final score.
 */
public class HistoryIndexDetailAdapter extends BaseQuickAdapter<HistoryIndexDetailInnerBean, BaseViewHolder> {

    /**
     * The row layout is fixed here, unlike the adapters that take a layout id from the caller.
     */
    public HistoryIndexDetailAdapter(List<HistoryIndexDetailInnerBean> data) {
        super(R.layout.item_history_index_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryIndexDetailInnerBean item) {
        // The match time is shown exactly as the bean holds it, with no date formatting here.
        helper.setText(R.id.tv_time, item.getMatch_time());
        helper.setText(R.id.tv_competition, item.getCompetition());
        helper.setText(R.id.tv_home_name, item.getHome_name());
        helper.setText(R.id.tv_score, item.getScore());
        helper.setText(R.id.tv_away_name, item.getAway_name());
    }
}
